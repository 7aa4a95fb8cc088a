/*
 * Checks that a JobFuture follows its Job. A value set on its future while the job runs is
 * returned by get(). An exception from a failed async becomes the cause of the ExecutionException.
 * Cancelling the job cancels the future.
 */
package app.future

import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import java.util.concurrent.ExecutionException

class JobFutureTest {
    @Test
    fun jobCompletionCompletesFailsOrCancelsTheFuture() = runBlocking {
        lateinit var done: JobFuture<String>
        // LAZY start lets done be assigned before the body reads it.
        val job = launch(start = CoroutineStart.LAZY) { done.future.set("x") }
        done = JobFuture(job)
        job.join()
        assertEquals("x", done.get())

        val boom = IllegalStateException("boom")
        val throwing = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.LAZY) { throw boom }
        val failed = JobFuture<String>(throwing)
        throwing.join()
        assertSame(boom, assertThrows(ExecutionException::class.java) { failed.get() }.cause)

        val cancelledJob = Job()
        val cancelled = JobFuture<String>(cancelledJob)
        cancelledJob.cancel()
        assertTrue(cancelled.isCancelled)
    }
}
