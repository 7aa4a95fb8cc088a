/*
 * Outcome type: Success carries a value and Failure a Throwable. Because Failure is a
 * Result<Nothing>, it fits any Result<T>.
 */
package app.result

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val error: Throwable) : Result<Nothing>()
}
