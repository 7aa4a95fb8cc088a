/*
 * Hosts the main screen's tabs. The bottom navigation view reports the chosen index to
 * onItemSelected, which asks MainPagerAdapter to show that tab inside the container view. onCreate
 * wires the adapter, the listener and the first selection in that order.
 */
package com.almevan.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import common.NetworkUtil
import com.almevan.R
import com.almevan.platform.view.DsBottomNavigationView
import ui.MainPagerAdapter

class MainActivity : AppCompatActivity(), DsBottomNavigationView.OnItemSelectedListener {
    private lateinit var fragmentStateManager: MainPagerAdapter
    private val containerView: Lazy<FragmentContainerView> = NetworkUtil.bindView(this, R.id.container)
    private val bottomNavigationView: Lazy<DsBottomNavigationView> =
        NetworkUtil.bindView(this, R.id.bottomNavigation)

    override fun onItemSelected(i: Int) {
        // An index of -1 is treated as no valid selection and throws instead of being passed to
        // the adapter.
        if (i == -1) {
            throw IllegalStateException()
        }
        fragmentStateManager.showTab(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_main)
        // The adapter is created before the listener is attached and tab 0 is selected, so any
        // callback from setSelected already finds it initialized.
        this.fragmentStateManager = MainPagerAdapter(this, containerView.value, this@MainActivity.supportFragmentManager)
        bottomNavigationView.value.onItemSelectedListener = this
        bottomNavigationView.value.setSelected(0)
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
