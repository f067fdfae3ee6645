// Stand-in for the uni-app x runtime library (io.dcloud.uts): JS Number(value).
package io.dcloud.uts

object UTSNumber {
    /** Number(""), Number(null) and Number(false) are 0; text that is no number is NaN. */
    fun from(value: Any?): Number {
        return when (value) {
            null -> 0
            is Number -> value
            is Boolean -> if (value) 1 else 0
            else -> {
                val text = value.toString().trim()
                // Number("0x10") gives NaN here, 16 in JS.
                if (text.isEmpty()) 0 else text.toDoubleOrNull() ?: Double.NaN
            }
        }
    }
}
