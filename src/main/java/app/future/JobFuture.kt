package app.future

import ua.s0_2
import ua.u0_2
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

internal class JobFuture<R>(job: u0_2) : u6.a_2<R> {
    val job: s0_2
    val future = a2.d_2<R>()

    init {
        this.job = job
        // future is declared above this block, so it is initialized before the callback can reach
        // it.
        job.A(CompletionCallback(this))
    }

    /**
     * All Future methods delegate to future.
     */
    final override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        future.cancel(mayInterruptIfRunning)

    final override fun d(runnable: Runnable, executor: Executor) {
        future.d(runnable, executor)
    }

    final override fun get(): R = future.get()

    final override fun isCancelled(): Boolean = future.isCancelled
    final override fun isDone(): Boolean = future.isDone

    final override fun get(timeout: Long, unit: TimeUnit): R = future.get(timeout, unit)
}
