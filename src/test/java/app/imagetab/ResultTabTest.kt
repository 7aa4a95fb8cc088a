/*
 * Runs SearchResultActivity against a local SearchEngineServer whose base URL reaches the app
 * through the search.engines.url system property. Each test writes a temp image, opens the
 * activity on its path and switches bottom tabs. Each tab is a ResultTabFragment whose WebView
 * loads one engine's page. The tests cover per-engine URLs, the back key, the progress bar and the
 * overflow menu. They also cover the lens setting, the retry path when the server is down, and
 * notes saved from results that come back newest first.
 */
package app.imagetab

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.module.AppModule
import app.platform.PlatformModule
import app.result.Result
import com.almevan.R
import com.almevan.presentation.activity.SearchResultActivity
import com.google.android.material.progressindicator.LinearProgressIndicator
import engines.SearchEngineServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebSettings
import testing.dialogMessage
import testing.setConfig
import testing.waitUntil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class ResultTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: SearchEngineServer

    @Before fun startEngines() {
        // Port 0 lets the server pick a free port. The property is set before any activity is
        // built, so the app reads this server's URL.
        server = SearchEngineServer.start(0)
        System.setProperty("search.engines.url", server.baseUrl())
        // Gives WebView a mobile default agent. The lens tab is later expected to drop "Mobile"
        // from it.
        ShadowWebSettings.setDefaultUserAgent("Mozilla/5.0 (Linux; Android 15) Mobile Safari/537.36")
    }

    @After fun stopEngines() = server.stop()

    private fun open(content: String): SearchResultActivity {
        val path = File.createTempFile("img", ".jpg").apply { writeText(content) }.path
        val intent = Intent(app, SearchResultActivity::class.java).putExtra("SearchResultActivityArgPath", path)
        return Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
    }

    /** Taps the bottom tab [id] (none: the first tab) and returns the tab shown. */
    private fun SearchResultActivity.tab(id: Int? = null): ResultTabFragment {
        id?.let { findViewById<View>(it).performClick() }
        // The shown tab is the fragment manager's primary navigation fragment.
        return supportFragmentManager.primaryNavigationFragment as ResultTabFragment
    }

    private fun ResultTabFragment.loaded(): String {
        // The URL is set some time after the tab opens, so wait until the WebView records one.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    private fun ResultTabFragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun ResultTabFragment.submitNote(tag: String) {
        click(R.id.btnAddNote)
        // The dialog's view exists only once the dialog fragment is shown, so wait for it before
        // filling the tag.
        waitUntil { childFragmentManager.findFragmentByTag("TagInputDialogFragment")?.view != null }
        val dialog = childFragmentManager.findFragmentByTag("TagInputDialogFragment")!!.requireView()
        dialog.findViewById<EditText>(R.id.etTag).setText(tag)
        dialog.findViewById<View>(R.id.btnSave).performClick()
    }

    @Test
    fun tabsLoadEachEnginesResultAndToolbarWorks() {
        setConfig()
        val base = server.baseUrl()
        lateinit var activity: SearchResultActivity
        // Two images are opened in turn, and for each the google, yandex and baidu tabs are
        // loaded, giving a 2×3 list of URLs.
        val urls = listOf("first image", "second image").map { content ->
            activity = open(content)
            assertEquals("google", activity.tab().searchType)
            listOf(null, R.id.yandex_tab, R.id.baidu_tab).map { activity.tab(it).loaded() }
        }
        for (u in urls) {
            // Google and Baidu load the server's result pages. Yandex loads its own search with
            // the server's image URL as a parameter.
            assertTrue(u[0].startsWith("${base}result/google/"))
            assertTrue(u[1].startsWith("https://yandex.com/images/search?url=${base}image/"))
            assertTrue(u[2].startsWith("${base}result/baidu/"))
        }
        (0..2).forEach { assertNotEquals(urls[0][it], urls[1][it]) }

        // activity is the second one opened, so its google URL is urls[1][0].
        val google = activity.tab(R.id.google_tab)
        val web = shadowOf(google.webView)
        assertTrue(google.webView.settings.userAgentString.contains("Mobile "))
        web.setCanGoBack(true)
        // The back key is consumed by the WebView while it can go back.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, web.goBackInvocations)

        val bar = google.requireView().findViewById<LinearProgressIndicator>(R.id.progressBar)
        // Progress below 100 shows the bar at that value, and 100 hides it.
        web.webChromeClient.onProgressChanged(google.webView, 45)
        assertEquals(View.VISIBLE to 45, bar.visibility to bar.progress)
        web.webChromeClient.onProgressChanged(google.webView, 100)
        assertEquals(View.GONE, bar.visibility)

        google.click(R.id.btnMore)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        menu.performIdentifierAction(R.id.option_open_browser, 0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to urls[1][0], started.action to started.dataString)
        menu.performIdentifierAction(R.id.option_copy_url, 0)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(urls[1][0], clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.message_save_clipboard), ShadowToast.getTextOfLatestToast())
        // Menu actions log to the FirebaseAnalytics tag with the tab's search_type.
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(logged.containsAll(listOf("click_open_in_browser_result search_type=google", "click_copy_url_result search_type=google")))
        google.click(R.id.btnBack)
        assertTrue(activity.isFinishing)

        // With lens enabled, the first tab loads the lens result with a non-mobile agent.
        setConfig("enable_google_lens=true")
        val lens = open("first image").tab()
        assertTrue(lens.loaded().startsWith("${base}result/lens/"))
        assertFalse(lens.webView.settings.userAgentString.contains("Mobile"))
    }

    @Test
    fun engineDownShowsRetryAndErrorThenRetryLoads() {
        setConfig()
        // The port is kept so the restarted server has the same base URL the activity already
        // uses.
        val port = server.port()
        server.stop()
        val tab = open("image").tab()
        waitUntil { tab.vgRetry.visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.webView.visibility)
        assertEquals(app.getString(R.string.error_google), dialogMessage(tab.childFragmentManager))

        // Saving a note before any result has loaded fails with error_history.
        tab.submitNote("no result yet")
        assertEquals(app.getString(R.string.error_history), ShadowToast.getTextOfLatestToast())

        server = SearchEngineServer.start(port)
        tab.click(R.id.btnRetry)
        assertTrue(tab.loaded().startsWith("${server.baseUrl()}result/google/"))
        assertEquals(View.VISIBLE to View.GONE, tab.webView.visibility to tab.vgRetry.visibility)
    }

    @Test
    fun savedResultsAreStoredAsNotesNewestFirst() {
        setConfig()
        val activity = open("noted image")
        // Each tab saves one note, and waiting for toast count i + 1 makes sure the i-th save
        // finished before the next tab.
        val urls = listOf(null to "cat", R.id.yandex_tab to "dog", R.id.baidu_tab to "bird").mapIndexed { i, (id, tag) ->
            val tab = activity.tab(id)
            tab.loaded().also {
                tab.submitNote(tag)
                waitUntil { ShadowToast.shownToastCount() == i + 1 }
                assertEquals(app.getString(R.string.message_save_note_success), ShadowToast.getTextOfLatestToast())
            }
        }
        // Reads the notes straight from the app database through a repository built by the app's
        // own modules.
        val repository = PlatformModule().noteRepository(AppModule(app).appDb(app))
        val notes = runBlocking(Dispatchers.IO) { repository.getNotes(10, 0) } as Result.Success
        // getNotes(10, 0) returns the newest note first, so tags and URLs come back in reverse
        // save order.
        assertEquals(listOf("bird", "dog", "cat"), notes.value.map { it.tag })
        assertEquals(urls.reversed(), notes.value.map { it.content })
    }
}
