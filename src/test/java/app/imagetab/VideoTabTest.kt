/*
 * Drives the video tab of MainActivity with videos faked through ShadowMediaMetadataRetriever,
 * each with an optional duration and frames at given seconds. The tests pick a video and check the
 * thumbnail colour, the time labels and the slider range, then seek by moving the slider. They
 * also search a frame, which must be saved to the image search cache as a decodable image. Native
 * graphics mode gives bitmaps real pixels, so colours can be compared. An unreadable video and an
 * offline search each show an error dialog.
 */
package app.imagetab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.almevan.R
import com.almevan.platform.view.DsBottomNavigationView
import com.almevan.presentation.activity.MainActivity
import com.almevan.presentation.activity.SearchResultActivity
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import testing.dialogMessage
import testing.loggedEvents
import testing.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTabTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val tab: VideoTabFragment

    init {
        main.findViewById<DsBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.video_tab
        // After switching to the video tab it is the only visible fragment.
        tab = main.supportFragmentManager.fragments.single { it.isVisible } as VideoTabFragment
    }

    private fun view(id: Int) = tab.videoResultView.findViewById<View>(id)
    /**
     * Samples pixel (1, 1) of the current thumbnail, which is null until one is loaded.
     */
    private fun shownColor() = tab.viewModel.thumbnailData.value?.getPixel(1, 1)
    private fun frame(color: Int) = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    private fun video(name: String, durationMs: String?, vararg frames: Pair<Long, Bitmap>): Uri {
        val uri = Uri.parse("content://videos/$name")
        val source = DataSource.toDataSource(app, uri)
        // A null duration registers no duration metadata, which is what makes the "broken" video
        // unreadable.
        durationMs?.let { ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, it) }
        // Frame times are given in seconds and registered in microseconds, for example 60 becomes
        // 60_000_000.
        frames.forEach { (seconds, bitmap) -> ShadowMediaMetadataRetriever.addFrame(source, seconds * 1_000_000, bitmap) }
        return uri
    }

    private fun pick(uri: Uri) {
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals("video/*", request.intent.type)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }


    @Test
    fun pickSeekAndSearchAFrame() {
        tab.videoFirstPickView.findViewById<View>(R.id.btnFirstPick).performClick()
        pick(video("clip", "125000", 0L to frame(Color.RED), 60L to frame(Color.BLUE)))
        waitUntil { shownColor() == Color.RED }
        assertEquals(View.VISIBLE, tab.videoResultView.visibility)
        // A duration of 125000 ms is 125 s, shown as 02:05 and used as the slider maximum.
        assertEquals("02:05", (view(R.id.tvTotalSec) as TextView).text)
        val slider = view(R.id.slider) as Slider
        assertEquals(125f, slider.valueTo)

        slider.value = 60f
        // Setting value does not fire the touch listener, so onStopTrackingTouch is called
        // directly to apply the seek.
        tab.onStopTrackingTouch(slider)
        waitUntil { shownColor() == Color.BLUE }
        // Seeking to 60 s shows the blue frame and the label 01:00.
        assertEquals("01:00", (view(R.id.tvCurrentSec) as TextView).text)

        view(R.id.btnInfo).performClick()
        assertEquals(View.VISIBLE, view(R.id.vIntroduction).visibility)

        shadowOf(main).clearNextStartedActivities()
        view(R.id.btnSearch).performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, started.component!!.className)
        val file = File(started.getStringExtra("SearchResultActivityArgPath")!!)
        assertEquals(File(app.cacheDir, "image_search_cache"), file.parentFile)
        val pixel = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.getPixel(1, 1)
        // The check allows for encoding loss: the saved frame only has to be mostly blue.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50)
        // The swipe event comes from the seek and the help event from the info click.
        assertTrue(loggedEvents().containsAll(listOf("swipe_progress_video", "click_button_help_video")))

        view(R.id.btnPick).performClick()
        pick(video("another", "3000", 0L to frame(Color.GREEN)))
        waitUntil { shownColor() == Color.GREEN }
        assertEquals("00:03", (view(R.id.tvTotalSec) as TextView).text)

        // Setting the uri on the view model directly also updates the thumbnail, without going
        // through the picker.
        tab.viewModel.setVideoUri(video("third", "4000", 0L to frame(Color.YELLOW)))
        waitUntil { shownColor() == Color.YELLOW }
    }

    @Test
    fun unreadableVideoAndOfflineSearch() {
        tab.videoFirstPickView.findViewById<View>(R.id.btnFirstPick).performClick()
        pick(video("broken", null))
        // A video with no duration shows the copy error dialog and keeps the result view hidden.
        assertEquals(app.getString(R.string.error_image_copy), dialogMessage(tab.childFragmentManager))
        assertEquals(View.GONE, tab.videoResultView.visibility)

        tab.childFragmentManager.fragments.forEach { (it as DialogFragment).dismissNow() }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        shadowOf(main).clearNextStartedActivities()
        // Search while offline shows the no-network dialog and starts nothing.
        view(R.id.btnSearch).performClick()
        assertEquals(app.getString(R.string.no_network_connection), dialogMessage(tab.childFragmentManager))
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
