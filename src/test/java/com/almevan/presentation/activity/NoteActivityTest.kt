/*
 * Exercises the notes screen against Room rows that the test inserts into a database named app_db.
 * open builds NoteActivity and polls the main looper with waitUntil until a load condition holds
 * and the grid has no pending adapter updates, so there are cells to inspect. tapNote clicks a
 * cell and returns the NoteInfoDialogFragment view, and errorShown reads the
 * NotificationDialogFragment's message or gives null. The tests cover ordering, the dialog's copy,
 * open and delete actions, paging in pages of 8, the empty alert and the history error.
 */
package com.almevan.presentation.activity

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.almevan.R
import com.almevan.data.local.AppDb
import com.almevan.data.local.HistoryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import testing.loggedEvents
import testing.waitUntil
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NoteActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the test insert and count rows on its own thread.
     */
    private val db = Room.databaseBuilder(app, AppDb::class.java, "app_db").allowMainThreadQueries().build()
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private val day = 86_400_000L

    /** Saves notes tag0..tag(n-1) oldest first; tagN was saved N days after tag0. */
    private fun save(n: Int) = (0 until n).forEach {
        // save(3) stores times 0, day and 2 × day, so tag2 is the newest.
        db.getDao().insert(HistoryEntity(it * day, "id$it", "tag$it", "https://example.com/r$it"))
    }

    private fun open(loaded: (NoteActivity) -> Boolean): NoteActivity =
        Robolectric.buildActivity(NoteActivity::class.java).setup().get()
            .also { a -> waitUntil { loaded(a) && !a.grid().hasPendingAdapterUpdates() } }

    @After
    fun close() = db.close()

    private fun NoteActivity.grid() = findViewById<RecyclerView>(R.id.recyclerView)

    private fun NoteActivity.tapNote(position: Int): View {
        // The holder is null until the grid has laid that position out, which open waits for.
        grid().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the dialog's add transaction now, so the lookup below finds it.
        supportFragmentManager.executePendingTransactions()
        return (supportFragmentManager.findFragmentByTag("NoteInfoDialogFragment") as DialogFragment).requireView()
    }

    /**
     * Gives null when no error dialog is shown or its dialog is not created yet.
     */
    private fun NoteActivity.errorShown(): String? =
        (supportFragmentManager.findFragmentByTag("NotificationDialogFragment") as DialogFragment?)
            ?.dialog?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun notesScreenListsNewestFirstAndTheNoteDialogCopiesOpensAndDeletes() {
        save(3)
        val notes = open { it.noteAdapter.itemCount == 3 }
        val grid = notes.grid()
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("tag2", "tag1", "tag0"),
            (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvTag).text.toString() })
        assertEquals(View.GONE, notes.vgAlert.value.visibility)

        val info = notes.findViewById<View>(R.id.btnInfo)
        var longClicked = false
        // Returning false keeps the view's own long-click handling, which shows the tooltip. The
        // flag shows that a click on the info button triggered a long click.
        info.setOnLongClickListener { longClicked = true; false }
        info.performClick()
        assertTrue(longClicked)
        assertEquals(notes.getString(R.string.note_list_tooltip), info.tooltipText)

        val dialog = notes.tapNote(0)
        assertEquals("tag2", dialog.findViewById<TextView>(R.id.tvTag).text.toString())
        assertEquals("https://example.com/r2", dialog.findViewById<TextView>(R.id.tvUrl).text.toString())
        // Both sides format in the default time zone, so the date matches wherever the test runs.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(2 * day)),
            dialog.findViewById<TextView>(R.id.tvDate).text.toString())
        dialog.findViewById<View>(R.id.btnCopyUrl).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("https://example.com/r2", clipboard.primaryClip!!.getItemAt(0).text.toString())

        notes.tapNote(1).findViewById<View>(R.id.btnOpenBrowser).performClick()
        val browser = shadowOf(notes).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/r1", browser.dataString)

        // Frames wait for the clock, as on a device, so Room may answer before the progress dialog is in.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        // Each pass deletes the newest remaining note and waits until the row count drops and the
        // progress flag clears. The alert must appear only once the list is empty.
        for (left in 2 downTo 0) {
            notes.tapNote(0).findViewById<View>(R.id.btnDelete).performClick()
            waitUntil { db.getDao().getNotes(8, 0).size == left && !notes.getViewModel().noteProgress.value!! }
            assertEquals(left, notes.noteAdapter.itemCount)
            assertEquals(if (left == 0) View.VISIBLE else View.GONE, notes.vgAlert.value.visibility)
        }
        // Moves the main clock on by a second, so delayed work runs before the checks, including
        // frames held back by the delay set above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(notes.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))
        assertEquals(notes.getString(R.string.message_delete_note_success), ShadowToast.getTextOfLatestToast())
        assertTrue(loggedEvents().containsAll(listOf("view_note", "view_note_detail", "click_copy_url_note_detail",
            "click_open_in_browser_note_detail", "click_delete_note_detail")))

        notes.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(notes.isFinishing)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageAndStopsAfterAShortPage() {
        save(11)
        val notes = open { it.noteAdapter.itemCount == 8 }
        val grid = notes.grid()
        // A scroll far past the end reaches the last of the first 8 cells, which must load the
        // next page.
        grid.scrollBy(0, 10_000)
        waitUntil { notes.noteAdapter.itemCount >= 11 && !notes.pagingState.isLoading }
        // 11 rows give a full page of 8, then a short page of 3. nextPage -1 marks that no further
        // page exists.
        assertEquals(-1, notes.pagingState.nextPage)
        grid.scrollBy(0, -10_000)
        // Scrolling back to the end again must not start another load.
        grid.scrollBy(0, 10_000)
        assertFalse(notes.pagingState.isLoading)
        Thread.sleep(200) // lets a request wrongly sent after the short page come back
        waitUntil { true }
        // The list must run exactly from tag10 down to tag0, so no page was loaded twice.
        assertEquals((10 downTo 0).map { "tag$it" }, notes.noteAdapter.items.map { it.tag })
    }

    @Test
    fun noNotesShowTheAlertAndAFailingDatabaseShowsTheHistoryError() {
        // With no rows, the screen shows the alert and no error dialog.
        val empty = open { it.vgAlert.value.visibility == View.VISIBLE }
        assertEquals(0, empty.noteAdapter.itemCount)
        assertNull(empty.errorShown())

        save(1)
        val notes = open { it.noteAdapter.itemCount == 1 }
        // Dropping the table under the open screen makes the delete fail.
        db.openHelper.writableDatabase.execSQL("DROP TABLE history")
        notes.tapNote(0).findViewById<View>(R.id.btnDelete).performClick()
        val error = notes.getString(R.string.error_history)
        waitUntil { notes.errorShown() == error }

        // A screen opened on the broken database must show the same error from its first load.
        val failed = open { it.errorShown() != null }
        assertEquals(error, failed.errorShown())
    }
}
