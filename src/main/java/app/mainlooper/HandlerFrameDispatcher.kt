/*
 * Coroutine dispatcher that posts every block and every delayed resume to one Android Handler, so
 * all of that work runs on the handler's looper thread.
 */
package app.mainlooper

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Runs dispatched blocks and delays on the handler's looper.
 */
@OptIn(InternalCoroutinesApi::class)
class HandlerFrameDispatcher(private val handler: Handler) : FrameDispatcher() {
    /**
     * Returns itself, so asking for the immediate variant still posts the work instead of running
     * it inline.
     */
    override val immediate: MainCoroutineDispatcher
        get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { continuation.resume(Unit) }
        handler.postDelayed(resume, timeMillis)
        // Removing the runnable on cancellation keeps a cancelled delay from resuming its
        // continuation later.
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}
