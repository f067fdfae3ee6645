// Stand-in for the uni-app x runtime library (io.dcloud.uts): the JS Map.
package io.dcloud.uts

open class Map<K, V> : LinkedHashMap<K, V>() {
    fun set(key: K, value: V): Map<K, V> {
        put(key, value)
        return this
    }

    fun delete(key: K): Boolean {
        val had = containsKey(key)
        remove(key)
        return had
    }
}
