// Stand-in for the uni-app x runtime library (io.dcloud.uts): the JS globals and the Number and
// String operations that compiled UTS code imports, with JS semantics.
@file:JvmName("Globals")

package io.dcloud.uts

/** JS parseFloat: reads the longest leading decimal number; no number at all gives NaN. */
fun parseFloat(text: String): Number {
    val match = Regex("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)").find(text.trimStart())
        ?: return Double.NaN
    return match.value.toDouble()
}

fun isNaN(value: Number): Boolean = value.toDouble().isNaN()

/** JS ==: numbers compare by value whatever their boxed type. */
fun numberEquals(a: Any?, b: Any?): Boolean {
    if (a is Number && b is Number) {
        return a.toDouble() == b.toDouble()
    }
    return a == b
}

fun <T> _uA(vararg items: T): UTSArray<T> = UTSArray(items.asList())

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = _uA(*items)

fun _uO(vararg entries: Pair<String, Any?>): UTSJSONObject {
    val result = UTSJSONObject()
    for ((key, value) in entries) {
        result[key] = value
    }
    return result
}

/**
 * Compares through Double.compareTo, which orders NaN above every number, so NaN > 1 is true here,
 * where JS gives false for any comparison with NaN.
 */
operator fun Number.compareTo(other: Number): Int = this.toDouble().compareTo(other.toDouble())

operator fun Number.plus(other: Number): Number = this.toDouble() + other.toDouble()

operator fun Number.times(other: Number): Number = this.toDouble() * other.toDouble()

operator fun Number.inc(): Number = if (this is Int) this + 1 else this.toDouble() + 1

/**
 * JS toString(radix) on any value: a whole number prints without a fraction (12.0 gives "12"),
 * null prints "null", anything else its own text.
 */
fun Any?.toString(radix: Int): String {
    if (this !is Number) {
        return this.toString()
    }
    val number = this.toDouble()
    // A fraction ignores the radix and prints in Kotlin's form, so 12.5 in radix 16 prints as 12.5
    // here, where JS gives c.8.
    return when {
        number.isNaN() -> "NaN"
        number.isInfinite() -> if (number > 0) "Infinity" else "-Infinity"
        number == kotlin.math.floor(number) && kotlin.math.abs(number) < 1e21 ->
            if (number == 0.0) "0" else java.math.BigDecimal(number).toBigInteger().toString(radix)
        else -> number.toString()
    }
}

/** JS indexOf: the position of the first match at or after position, or -1. */
fun String.indexOf(searchString: String, position: Number = 0): Number {
    return (this as java.lang.String).indexOf(searchString, position.toInt().coerceIn(0, length))
}

/** JS substring: bounds are clamped to the text, and swapped when start is past end. */
fun String.substring(start: Number, end: Number = length): String {
    val from = clampIndex(start, length)
    val to = clampIndex(end, length)
    return (this as java.lang.String).substring(minOf(from, to), maxOf(from, to))
}

private fun clampIndex(value: Number, length: Int): Int {
    val number = value.toDouble()
    return if (number.isNaN()) 0 else number.coerceIn(0.0, length.toDouble()).toInt()
}

/** JS replace with a RegExp: the first match, or every match with the g flag. */
fun String.replace(pattern: UTSRegExp, replacement: String): String {
    return if (pattern.global) pattern.regex.replace(this, replacement) else pattern.regex.replaceFirst(this, replacement)
}
