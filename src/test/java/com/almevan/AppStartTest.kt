/*
 * Starts the app as a device launch would and checks the first screens. launch resolves the
 * manifest's launcher activity, requires that it starts MainActivity and finishes, then builds
 * MainActivity from the recorded intent. Each test writes the remote config with setConfig before
 * calling launch, so the start sees those flags.
 */
package com.almevan

import android.app.Activity
import android.content.Context
import android.view.View
import app.imagetab.ImageTabFragment
import app.imagetab.VideoTabFragment
import com.almevan.platform.view.DsBottomNavigationView
import com.almevan.presentation.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.describe
import testing.loggedEvents
import testing.setConfig

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher and follows it to the screen it opens, which it prints. */
    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val first = Robolectric.buildActivity(launcher, intent).setup().get()
        // Robolectric records the activities that first starts rather than launching them, so the
        // next screen is taken from its shadow.
        val next = shadowOf(first).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(first.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        println("Screen reached: ${main.javaClass.simpleName}\n" + describe(main.window.decorView))
        return main
    }

    @Test
    fun launcherWithoutAdsShowsImageTab() {
        setConfig("enable_google_ads=false")
        val main = launch()
        // single also fails unless exactly one fragment is visible.
        val imageTab = main.supportFragmentManager.fragments.single { it.isVisible }
        assertTrue(imageTab is ImageTabFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vgImageFirstPick).visibility)
        assertTrue("view_tab_image" in loggedEvents())
    }

    @Test
    fun adsStandInGoesOnToMainScreen() {
        setConfig("enable_google_ads=true")
        // This test has no checks of its own: launch's assertions require that, with ads on, the
        // launcher still reaches MainActivity and finishes.
        launch()
    }

    @Test
    fun tabsSwitchAndKeepTheirFragments() {
        // With no entries every flag reads false, as remoteConfigReadsFetchedValuesElseFalse shows
        // for missing keys.
        setConfig()
        val main = launch()
        val bar = main.findViewById<DsBottomNavigationView>(R.id.bottomNavigation)
        val image = main.supportFragmentManager.fragments.single { it.isVisible }
        // Setting the selected item runs the bar's selection handling, as a tap would.
        bar.selectedItemId = R.id.video_tab
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is VideoTabFragment)
        bar.selectedItemId = R.id.image_tab
        // assertSame requires the very fragment from before, so switching back must reuse it
        // rather than create a new one.
        assertSame(image, main.supportFragmentManager.fragments.single { it.isVisible })
    }
}
