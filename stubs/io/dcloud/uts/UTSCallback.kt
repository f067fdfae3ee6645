// Stand-in for the uni-app x runtime library (io.dcloud.uts): a JS function handed to native code.
// The host builds one around a function; fnJS is where the plug-in caches its Kotlin wrapper.
package io.dcloud.uts

open class UTSCallback(private val function: (args: Array<out Any?>) -> Unit) {
    var fnJS: Any? = null

    fun invoke(vararg args: Any?) {
        function(args)
    }
}
