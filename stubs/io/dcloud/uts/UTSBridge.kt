// Stand-in for the uni-app x runtime library (io.dcloud.uts): keeps the instances that JS holds by handle.
package io.dcloud.uts

object UTSBridge {
    private val instances = LinkedHashMap<Int, Any>()

    fun registerJavaScriptClassInstance(instance: Any): Int {
        val handle = instances.size + 1
        instances[handle] = instance
        return handle
    }

    /** The host looks an instance up again by the handle that JS was given. */
    fun getJavaScriptClassInstance(handle: Int): Any? = instances[handle]
}
