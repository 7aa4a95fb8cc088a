/*
 * Supplies the main screen's tab fragments to FragmentTabSwitcher by position: ImageTabFragment at
 * 0, VideoTabFragment at 1 and InfoTabFragment at 2.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.imagetab.ImageTabFragment
import app.imagetab.InfoTabFragment
import app.imagetab.VideoTabFragment
import app.listeners.FragmentTabSwitcher
import com.almevan.presentation.activity.MainActivity

/**
 * The nullable fragmentManager is force-unwrapped when passed to the superclass, so a null one
 * throws during construction.
 */
class MainPagerAdapter(
    private val activity: MainActivity,
    view: FragmentContainerView,
    fragmentManager: FragmentManager?
) :
    FragmentTabSwitcher(view, fragmentManager!!) {
    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment with no arguments; a position outside 0 to 2 throws
        // IllegalStateException.
        return when (position) {
            0 -> ImageTabFragment().apply {
                arguments = null
            }

            1 -> VideoTabFragment().apply { arguments = null }
            2 -> InfoTabFragment().apply { arguments = null }
            else -> throw IllegalStateException()
        }
    }
}
