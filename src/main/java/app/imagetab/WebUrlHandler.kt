/*
 * Shows the web view, hides the retry group and loads the result's URL, reversing what
 * WebErrorHandler sets.
 */
package app.imagetab

import android.view.View
import app.model.SearchEntity

class WebUrlHandler(private val fragment: ResultTabFragment) : (SearchEntity) -> Unit {
    override fun invoke(searchItem: SearchEntity) {
        fragment.webView.visibility = View.VISIBLE
        fragment.vgRetry.visibility = View.GONE

        fragment.webView.loadUrl(searchItem.url)
    }
}
