/*
 * Opens SearchResultActivity with the given path as a string extra, started from the video tab
 * fragment, under the same key the image tab's searchPath observer uses.
 */
package app.imagetab

import android.content.Intent
import com.almevan.presentation.activity.SearchResultActivity

class OpenResultFromVideoListener(val owner: VideoTabFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        // fails when the navigator was never assigned
        owner.navigator
        val intent = Intent(owner.requireContext(), SearchResultActivity::class.java)
        intent.putExtra("SearchResultActivityArgPath", path)
        owner.startActivity(intent)
    }
}
