/*
 * Closed set of app errors; because each is a Throwable, they can travel inside Result.Failure and
 * LiveData error streams.
 */
package common

sealed class ErrorType : Throwable() {
    object HistoryError : ErrorType()
    object GoogleError : ErrorType()
    object YandexError : ErrorType()
    object BaiduError : ErrorType()
    object ImageCopyError : ErrorType()
}
