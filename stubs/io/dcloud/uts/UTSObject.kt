// Stand-in for the uni-app x runtime library (io.dcloud.uts): the base class of typed UTS objects.
package io.dcloud.uts

open class UTSObject
