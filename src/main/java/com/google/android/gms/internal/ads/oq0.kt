package com.google.android.gms.internal.ads

import android.content.Context
import android.util.Log
import com.almevan.R
import common.ErrorType

object oq0 {
    /**
     * The message shown for an error; null or an unknown error gives the generic message.
     */
    @JvmStatic
    fun b(context: Context, error: ErrorType?): String = context.getString(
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
    fun c(e: Throwable) {
        Log.w("oq0", e)
    }
}
