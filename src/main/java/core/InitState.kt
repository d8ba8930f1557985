/*
 * Holds one process-wide flag, initialized, which starts out false.
 */
package core

object InitState {
    @JvmField
    var initialized = false
}
