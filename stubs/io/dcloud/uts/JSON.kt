// Stand-in for the uni-app x runtime library (io.dcloud.uts): JSON.stringify.
package io.dcloud.uts

import java.lang.reflect.Modifier

object JSON {
    fun stringify(value: Any?): String {
        val out = StringBuilder()
        write(out, value)
        return out.toString()
    }

    private fun write(out: StringBuilder, value: Any?) {
        // A function value writes null even as an object member, where JSON.stringify in JS leaves
        // that key out of the object.
        when (value) {
            null -> out.append("null")
            is String -> quote(out, value)
            is Boolean -> out.append(value)
            is Number -> out.append(if (value.toDouble().isFinite()) value.toString(10) else "null")
            is UTSJSONObject -> writeObject(out, value.iterator().asSequence().map { it to value[it] })
            is kotlin.collections.Map<*, *> -> writeObject(out, value.entries.asSequence().map { it.key.toString() to it.value })
            is Iterable<*> -> writeArray(out, value)
            is Array<*> -> writeArray(out, value.asIterable())
            is Function<*> -> out.append("null")
            else -> {
                // A typed object writes its fields: a UTSObject all of them, other classes their public ones.
                val fields = if (value is UTSObject) {
                    generateSequence<Class<*>>(value.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                } else {
                    value.javaClass.fields.asSequence()
                }
                val named = fields.filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }.toList()
                if (named.isEmpty()) {
                    quote(out, value.toString())
                    return
                }
                writeObject(out, named.asSequence().map { field ->
                    field.isAccessible = true
                    field.name to field.get(value)
                })
            }
        }
    }

    private fun writeObject(out: StringBuilder, entries: Sequence<Pair<String, Any?>>) {
        out.append('{')
        var first = true
        for ((key, item) in entries) {
            if (!first) out.append(',')
            first = false
            quote(out, key)
            out.append(':')
            write(out, item)
        }
        out.append('}')
    }

    private fun writeArray(out: StringBuilder, items: Iterable<*>) {
        out.append('[')
        items.forEachIndexed { index, item ->
            if (index > 0) out.append(',')
            write(out, item)
        }
        out.append(']')
    }

    private fun quote(out: StringBuilder, text: String) {
        out.append('"')
        for (c in text) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}
