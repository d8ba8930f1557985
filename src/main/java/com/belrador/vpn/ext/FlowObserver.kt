/*
 * Collects a flow in a new coroutine of the scope, calling action per value.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> CoroutineScope.observer(flow: Flow<T>, action: suspend (T) -> Unit) {
    launch {
        flow.collect { action(it) }
    }
}
