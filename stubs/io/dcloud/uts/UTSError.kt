// Stand-in for the uni-app x runtime library (io.dcloud.uts): the JS Error.
package io.dcloud.uts

open class UTSError(message: String) : Exception(message)
