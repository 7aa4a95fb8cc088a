package common

import android.content.Context
import android.util.Log
import com.almevan.R

object ErrorReporter {
    /**
     * The message shown for an error; null or an unknown error gives the generic message.
     */
    @JvmStatic
    fun messageFor(context: Context, error: ErrorType?): String = context.getString(
        when (error) {
            ErrorType.HistoryError -> R.string.error_history
            ErrorType.GoogleError -> R.string.error_google
            ErrorType.YandexError -> R.string.error_yandex
            ErrorType.BaiduError -> R.string.error_baidu
            ErrorType.ImageCopyError -> R.string.error_image_copy
            null -> R.string.error_unknown
        }
    )

    /**
     * Reports a caught exception to the log.
     */
    @JvmStatic
    fun report(e: Throwable) {
        Log.w("ErrorReporter", e)
    }
}
