// Stand-in for the uni-app x runtime library (io.dcloud.uts): the JS Array, a list with Number indexes.
package io.dcloud.uts

open class UTSArray<E> : ArrayList<E> {
    constructor() : super()
    constructor(items: Collection<E>) : super(items)

    val length: Number
        get() = size

    operator fun get(index: Number): E = get(index.toInt())

    fun push(vararg items: E): Number {
        addAll(items)
        return size
    }

    /** JS slice: negative bounds count from the end; no arguments copy the whole array. */
    fun slice(start: Number = 0, end: Number = size): UTSArray<E> {
        val from = bound(start)
        val to = bound(end)
        return UTSArray(if (from < to) subList(from, to) else emptyList())
    }

    fun filter(predicate: (E) -> Boolean): UTSArray<E> = UTSArray(asIterable().filter(predicate))

    private fun bound(value: Number): Int {
        val index = value.toInt()
        return if (index < 0) maxOf(size + index, 0) else minOf(index, size)
    }
}
