/*
 * Keeps a MutableStateFlow equal to a function of three StateFlows, collecting each source in its
 * own child coroutine.
 */
package com.belrador.vpn.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Recomputes newFlow from the latest values whenever any of the three flows emits. */
fun <T1, T2, T3, T4> CoroutineScope.combineFlow(
    flowThis: StateFlow<T1>,
    newFlow: MutableStateFlow<T4>,
    block: (T1, T2, T3) -> T4,
    flow1: StateFlow<T2>,
    flow2: StateFlow<T3>
) {
    // The outer launch parents all three collectors, so cancelling it or the scope stops them
    // together.
    launch {
        launch {
            // A StateFlow gives its current value on collect, so newFlow is filled at start,
            // possibly up to three times.
            flowThis.collect(object : FlowCollector<T1> {
                override suspend fun emit(value: T1) {
                    // The other two inputs are read fresh. For example, if flowThis emits 5 while
                    // flow1 holds 2 and flow2 holds 3, newFlow becomes block(5, 2, 3).
                    newFlow.value = block(value, flow1.value, flow2.value)
                }
            })
        }
        launch {
            flow1.collect(object : FlowCollector<T2> {
                override suspend fun emit(value: T2) {
                    newFlow.value = block(flowThis.value, value, flow2.value)
                }
            })
        }
        launch {
            flow2.collect(object : FlowCollector<T3> {
                override suspend fun emit(value: T3) {
                    newFlow.value = block(flowThis.value, flow1.value, value)
                }
            })
        }
    }
}
