/*
 * Drives the image tab of MainActivity under Robolectric, answering each GET_CONTENT request
 * through the shadowed activity-result path. It checks that the first-pick view gives way to the
 * result view and that the introduction opens and closes. Search must copy the picked image into
 * the cache and start SearchResultActivity with that file's path. The pick helper waits until the
 * tab's view model holds the uri before the test goes on. A second test covers the copy-failure
 * dialog and the offline dialog, neither of which starts an activity.
 */
package app.imagetab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.fragment.app.DialogFragment
import com.almevan.R
import com.almevan.presentation.activity.MainActivity
import com.almevan.presentation.activity.SearchResultActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import testing.dialogMessage
import testing.loggedEvents
import testing.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageTabTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * At start the activity hosts exactly one fragment, the image tab.
     */
    private val tab = main.supportFragmentManager.fragments.single() as ImageTabFragment

    private fun click(id: Int) = main.findViewById<View>(id).performClick()
    private fun visible(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    private fun pick(uri: Uri) {
        // Takes the request started by the preceding pick click and expects it to ask for any
        // image.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The uri reaches the view model after the result is delivered, so wait rather than assert
        // at once.
        waitUntil { tab.viewModel.imageUri.value == uri }
    }


    @Test
    fun pickTwiceExplainAndSearch() {
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val second = Uri.parse("content://images/second")
        // Only the second uri has readable bytes, and those are what the search copy must contain.
        shadowOf(app.contentResolver).registerInputStreamSupplier(second) { bytes.inputStream() }
        // The provider answers with no row: the copy keeps a random name.
        val rows = MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME))
        shadowOf(app.contentResolver).setCursor(second, object : BaseCursor() {
            override fun getColumnIndex(columnName: String) = rows.getColumnIndex(columnName)
            override fun moveToFirst() = rows.moveToFirst()
            override fun getString(columnIndex: Int): String? = rows.getString(columnIndex)
            override fun close() = rows.close()
        })
        assertTrue(visible(R.id.vgImageFirstPick))

        click(R.id.btnFirstPick)
        pick(Uri.parse("content://images/first"))
        assertTrue(visible(R.id.vgImageResult) && !visible(R.id.vgImageFirstPick))
        // A view made again for the same fragment shows the picked image too.
        main.supportFragmentManager.beginTransaction().detach(tab).commitNow()
        main.supportFragmentManager.beginTransaction().attach(tab).commitNow()
        assertTrue(visible(R.id.vgImageResult) && !visible(R.id.vgImageFirstPick))
        click(R.id.btnPick)
        pick(second)

        click(R.id.btnInfo)
        assertTrue(visible(R.id.vIntroduction))
        click(R.id.btnClose)
        assertTrue(!visible(R.id.vIntroduction))

        click(R.id.btnSearch)
        // The activity starts only after the copy is done, so wait for it.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, started.component!!.className)
        val file = File(started.getStringExtra("SearchResultActivityArgPath")!!)
        // The copy lands in cacheDir/image_search_cache and holds the second image's bytes, not
        // the first's.
        assertEquals(File(app.cacheDir, "image_search_cache"), file.parentFile)
        assertArrayEquals(bytes, file.readBytes())
        // No progress dialog is left showing once the search activity starts.
        assertTrue(tab.childFragmentManager.findFragmentByTag("ProgressDialogFragment")?.isAdded != true)
        // Five clicks log four events in click order. The close click logs nothing starting with
        // "click".
        assertEquals(
            listOf("click_button_first_pick_image", "click_button_pick_image", "click_button_help_image", "click_button_search_image"),
            loggedEvents().filter { it.startsWith("click") }
        )
    }

    @Test
    fun searchErrors() {
        click(R.id.btnFirstPick)
        // No stream is registered for this uri, so the copy on search fails.
        pick(Uri.parse("content://images/unreadable"))
        shadowOf(main).clearNextStartedActivities()
        click(R.id.btnSearch)
        assertEquals(app.getString(R.string.error_image_copy), dialogMessage(tab.childFragmentManager))
        assertNull(shadowOf(main).nextStartedActivity)

        // The error dialog is dismissed first so that dialogMessage reads the next one.
        tab.childFragmentManager.fragments.forEach { (it as DialogFragment).dismissNow() }
        // With no active network, search shows the offline dialog and never opens a progress
        // dialog or starts an activity.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(R.id.btnSearch)
        assertEquals(app.getString(R.string.no_network_connection), dialogMessage(tab.childFragmentManager))
        assertTrue(tab.childFragmentManager.findFragmentByTag("ProgressDialogFragment") == null)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
