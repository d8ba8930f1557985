package com.belrador.vpn.ext

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Each click runs the action in a new coroutine of the given scope. */
fun View.onClick(scope: CoroutineScope, action: suspend () -> Unit) = listOf(this).onClick(scope, action)

fun List<View>.onClick(scope: CoroutineScope, action: suspend () -> Unit) = setOnClickListener {
    scope.launch { action() }
}

fun List<View>.setOnClickListener(l: (View) -> Unit) = forEach { it.setOnClickListener(l) }
