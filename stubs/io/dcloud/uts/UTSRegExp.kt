// Stand-in for the uni-app x runtime library (io.dcloud.uts): the JS RegExp (flags g and i).
package io.dcloud.uts

open class UTSRegExp(pattern: String, val flags: String = "") {
    /**
     * JS honours flag m; this ignores it.
     */
    val regex = Regex(pattern, if (flags.contains("i")) setOf(RegexOption.IGNORE_CASE) else emptySet())
    val global: Boolean
        get() = flags.contains("g")
}
