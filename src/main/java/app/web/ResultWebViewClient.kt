/*
 * Passes each page-start event to a single callback set through setCallback. Events before that
 * are ignored, and a later setCallback call replaces the previous receiver.
 */
package app.web

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class ResultWebViewClient : WebViewClient() {
    private var callback: Callback? = null

    interface Callback {
        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        callback?.onPageStarted(view, url, favicon)
    }
}
