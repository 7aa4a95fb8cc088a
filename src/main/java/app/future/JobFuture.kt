/*
 * Adapts a coroutine Job to Guava's ListenableFuture. Every ListenableFuture method delegates to
 * an internal ResolvableFuture, and a CompletionCallback registered at construction resolves that
 * future when the job finishes.
 */
package app.future

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

internal class JobFuture<R>(job: Job) : ListenableFuture<R> {
    val job: Job
    val future: ResolvableFuture<R> = ResolvableFuture.create()

    init {
        this.job = job
        // This runs after future is initialised, so the callback never sees it unset; if the job
        // has already completed, kotlinx runs the handler straight away.
        job.invokeOnCompletion(CompletionCallback(this)::invoke)
    }

    /**
     * Only the future is cancelled; the job itself is left running.
     */
    final override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        future.cancel(mayInterruptIfRunning)

    final override fun addListener(runnable: Runnable, executor: Executor) {
        future.addListener(runnable, executor)
    }

    final override fun get(): R = future.get()

    final override fun isCancelled(): Boolean = future.isCancelled
    final override fun isDone(): Boolean = future.isDone

    final override fun get(timeout: Long, unit: TimeUnit): R = future.get(timeout, unit)
}
