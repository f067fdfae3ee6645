// Stand-in for the uni-app x runtime library (io.dcloud.uts): the JS console, on standard output and error.
package io.dcloud.uts

object console {
    fun log(vararg args: Any?) {
        println(args.joinToString(" ") { text(it) })
    }

    fun error(vararg args: Any?) {
        System.err.println(args.joinToString(" ") { text(it) })
    }

    private fun text(value: Any?): String = if (value is String) value else value.toString(10)
}
