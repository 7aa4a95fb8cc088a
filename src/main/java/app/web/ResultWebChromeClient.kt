/*
 * Forwards page progress and title changes from a WebView to one registered callback. Until
 * setCallback has been called, these events are dropped.
 */
package app.web

import android.webkit.WebChromeClient
import android.webkit.WebView

class ResultWebChromeClient : WebChromeClient() {
    private var callback: Callback? = null

    interface Callback {
        fun onProgressChanged(view: WebView?, newProgress: Int)
        fun onReceivedTitle(view: WebView?, title: String?)
    }

    /**
     * Replaces any earlier callback, so only the most recent one receives events.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        callback?.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        callback?.onReceivedTitle(view, title)
    }
}
