// Stand-in for the uni-app x runtime library (io.dcloud.uts): a JS object, keys in insertion order.
// Option classes extend it with fields of their own.
package io.dcloud.uts

open class UTSJSONObject {
    private val entries = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = entries[key]

    operator fun set(key: String, value: Any?) {
        entries[key] = value
    }

    /** for (key in object) walks the keys, as JS for...in does. */
    operator fun iterator(): Iterator<String> = entries.keys.toList().iterator()
}
