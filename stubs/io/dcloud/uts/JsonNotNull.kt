// Stand-in for the uni-app x runtime library (io.dcloud.uts): marks a field that JSON conversion keeps non-null.
package io.dcloud.uts

annotation class JsonNotNull
