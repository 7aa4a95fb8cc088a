/*
 * Shows one fragment per tab index inside a container. Fragments are created lazily through
 * createFragment, and the previous primary navigation fragment is hidden rather than removed.
 */
package app.listeners

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class FragmentTabSwitcher(
    private val container: ViewGroup,
    fragmentManager: FragmentManager
) {
    private val fragmentManager: FragmentManager

    init {
        this.fragmentManager = fragmentManager
    }

    abstract fun createFragment(position: Int): Fragment

    fun showTab(index: Int) {
        val id = container.id

        // The tag joins the container id and the index: container 7 with index 2 gives
        // android:switcher:7:2. This lets a later switch find the same fragment again.
        val tag = "android:switcher:$id:$index"

        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.primaryNavigationFragment
        if (prev != null) {
            ft.hide(prev)
        }
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            ft.show(fragment)
        } else {
            fragment = createFragment(index)
            ft.add(container.id, fragment, tag)
        }
        ft.setPrimaryNavigationFragment(fragment)
        ft.setReorderingAllowed(true)
        // The transaction is applied synchronously, so the next showTab call sees this fragment as
        // the primary navigation fragment.
        ft.commitNow()
    }
}
