/*
 * Result-screen bottom bar with the same selection flow as the main bar but its own menu and
 * forwarder. A tapped item becomes its menu index for the forwarder, and setSelected maps 0, 1 and
 * 2 to the Google, Yandex and Baidu tabs.
 */
package com.almevan.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import app.listeners.ResultBottomNavigationForwarder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.almevan.R

class DsResultBottomNavigationView(context: Context, attrs: AttributeSet?): BottomNavigationView(context, attrs, 0),
    NavigationBarView.OnItemSelectedListener {
    /**
     * Receives the menu index of each item passed to onNavigationItemSelected.
     */
    private val itemSelector = ResultBottomNavigationForwarder(this)

    var onItemSelectedListener: OnItemSelectedListener? = null

    init {
        inflateMenu(R.menu.result_bottom_navigation_menu)
        setOnItemSelectedListener(this)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val size = menu.size()
        var jobFoundIndex = -1
        // Scans the menu for a matching id, so the index depends on the item order in
        // result_bottom_navigation_menu; with no match it stays -1.
        for(i in 0 until size) {
            if (menu.getItem(i).itemId == item.itemId) {
                jobFoundIndex = i
                break
            }
        }

        itemSelector.onItemSelected(jobFoundIndex)
        // Returning true marks the tapped tab as selected in the bar.
        return true
    }


    fun setSelected(index: Int) {
        // Any other index is ignored. A matching index behaves like a tap, so the forwarder also
        // gets it.
        when (index) {
            0 -> setSelectedItemId(R.id.google_tab)
            1 -> setSelectedItemId(R.id.yandex_tab)
            2 -> setSelectedItemId(R.id.baidu_tab)
        }
    }
}
