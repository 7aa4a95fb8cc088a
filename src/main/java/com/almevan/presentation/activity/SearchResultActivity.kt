/*
 * Hosts the search result tabs. The bottom navigation reports a tab index, and
 * SearchResultPagerAdapter shows that tab inside the container view. The search path is read
 * lazily from an intent extra. Key presses are first offered to the primary navigation fragment in
 * onKeyDown, and the activity's own handling is used only when that fragment cannot take them.
 */
package com.almevan.presentation.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import common.NetworkUtil
import com.almevan.R
import com.almevan.platform.view.DsResultBottomNavigationView
import ui.SearchResultPagerAdapter
import app.input.KeyDownListener

class SearchResultActivity : AppCompatActivity(),
    DsResultBottomNavigationView.OnItemSelectedListener {
    private lateinit var fragmentStateManager: SearchResultPagerAdapter
    /**
     * Read on first access. A missing extra yields an empty string instead of null.
     */
    val argPath: Lazy<String> = lazy {
        intent.getStringExtra("SearchResultActivityArgPath") ?: ""
    }
    private val containerView: Lazy<FragmentContainerView> = NetworkUtil.bindView(this, R.id.container)
    private val bottomNavigationView: Lazy<DsResultBottomNavigationView> =
        NetworkUtil.bindView(this, R.id.bottomNavigation)

    override fun onItemSelected(i: Int) {
        // An index of -1 is rejected with an exception rather than forwarded to the adapter.
        if (i == -1) {
            throw IllegalStateException()
        }
        fragmentStateManager.showTab(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_search_result)
        // The adapter is built before the listener is attached and tab 0 is selected, so a
        // callback triggered by setSelected already finds it initialized.
        this.fragmentStateManager = SearchResultPagerAdapter(this, containerView.value, this@SearchResultActivity.supportFragmentManager)
        bottomNavigationView.value.onItemSelectedListener = this
        bottomNavigationView.value.setSelected(0)
    }

    /**
     * Key events go first to the fragment in the container when it implements KeyDownListener.
     * Its result is returned as is and super.onKeyDown is skipped, so default handling such as
     * Back runs only if that fragment does it itself.
     */
    override fun onKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        // This is null when no primary navigation fragment was set, and then the is check fails
        // and the default handling in super runs.
        val fragment = supportFragmentManager.primaryNavigationFragment
        return if (fragment is KeyDownListener) {
            fragment.onKeyDown(i, keyEvent)
        } else {
            super.onKeyDown(i, keyEvent)
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
