// Stand-in for the uni-app x runtime library (io.dcloud.uts): the JS Math object.
package io.dcloud.uts

object Math {
    fun floor(x: Number): Number = kotlin.math.floor(x.toDouble())
}
