/*
 * Copies a coroutine Job's completion onto the ResolvableFuture held by a JobFuture.
 */
package app.future

import app.functional.UnaryFunction
import app.kotlin.FunctionWithArity
import java.util.concurrent.CancellationException

internal class CompletionCallback(private val future: JobFuture<*>) : FunctionWithArity<Unit>(1),
    UnaryFunction<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        if (error == null) {
            // On normal completion the future must already be done; otherwise require throws
            // IllegalArgumentException.
            require(future.future.isDone)
        } else {
            // If the job was cancelled, the future is cancelled with interruption allowed. Any
            // other failure is set as the future's exception, with one level of cause unwrapped
            // when there is one: a wrapper around an IOException sets the IOException itself.
            if (error is CancellationException) {
                future.future.cancel(true)
            } else {
                future.future.setException(error.cause ?: error)
            }
        }
    }
}
