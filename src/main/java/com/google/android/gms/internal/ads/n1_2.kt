package com.google.android.gms.internal.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Launches block in scope on context; flags is the default-argument mask of the call.
 */
object n1_2 {
    @JvmStatic
    fun d(scope: CoroutineScope, context: CoroutineContext, block: suspend (CoroutineScope) -> Unit, flags: Int): Job =
        scope.launch(context) { block(this) }
}
