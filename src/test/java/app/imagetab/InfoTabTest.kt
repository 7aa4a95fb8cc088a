/*
 * Opens the settings tab of MainActivity and checks its version text. It also checks the rate,
 * share and note rows, each of which starts an activity and logs one click event.
 */
package app.imagetab

import android.content.Intent
import android.widget.TextView
import com.almevan.R
import com.almevan.platform.view.DsBottomNavigationView
import com.almevan.presentation.activity.MainActivity
import com.almevan.presentation.activity.NoteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.loggedEvents

@RunWith(RobolectricTestRunner::class)
class InfoTabTest {
    @Test
    fun versionRateShareAndNotes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<DsBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.setting_tab
        assertEquals("Version 1.9.2 - Build #22", main.findViewById<TextView>(R.id.tvVersion).text)
        val store = "https://play.google.com/store/apps/details?id=com.almevan"

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for the
        // unresolved store intent. This first click therefore covers that path without crashing,
        // and it still logs an event. The second click runs with checking off and is the one whose
        // intent is read.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        main.findViewById<TextView>(R.id.vRating).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        main.findViewById<TextView>(R.id.vRating).performClick()
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(store, rate.dataString)

        main.findViewById<TextView>(R.id.vShare).performClick()
        // Share wraps a text intent holding the store link in a chooser titled title_share.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(main.getString(R.string.title_share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(store, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        main.findViewById<TextView>(R.id.vNote).performClick()
        assertEquals(NoteActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Both rate clicks appear, so the event is logged whether or not the store intent
        // resolved.
        assertEquals(
            listOf("click_button_rate_setting", "click_button_rate_setting", "click_button_share_setting", "click_button_view_note_setting"),
            loggedEvents().filter { it.startsWith("click") }
        )
    }
}
