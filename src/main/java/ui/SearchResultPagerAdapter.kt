/*
 * Builds one ResultTabFragment per tab, pairing a search source chosen by position with the path
 * held in the activity's argPath.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.imagetab.ResultTabFragment
import app.listeners.FragmentTabSwitcher
import com.almevan.presentation.activity.SearchResultActivity

class SearchResultPagerAdapter(
    private val activity: SearchResultActivity,
    view: FragmentContainerView,
    fragmentManager: FragmentManager?
) : FragmentTabSwitcher(view, fragmentManager!!) {
    override fun createFragment(position: Int): Fragment {
        // Positions 0, 1 and 2 map to google, yandex and baidu; any other position gets an empty
        // source instead of failing.
        val source = when (position) {
            0 -> {
                "google"
            }

            1 -> {
                "yandex"
            }

            2 -> {
                "baidu"
            }

            else -> {
                ""
            }
        }
        // The cast throws if argPath holds null or a value that is not a String.
        val path = activity.argPath.value as String
        return ResultTabFragment.newInstance(source, path)
    }
}
