/*
 * Bottom bar for the main tabs. It inflates a fixed menu and registers itself as its own
 * item-selected listener. It turns a tapped item into its index in the menu and hands that index
 * to the forwarder. setSelected goes the other way, from an index to a tab.
 */
package com.almevan.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import app.listeners.BottomNavigationForwarder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.almevan.R

class DsBottomNavigationView(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs, 0),
    NavigationBarView.OnItemSelectedListener {
    /**
     * Receives the menu index of each item passed to onNavigationItemSelected.
     */
    private val itemSelector = BottomNavigationForwarder(this)

    var onItemSelectedListener: OnItemSelectedListener? = null

    init {
        inflateMenu(R.menu.bottom_navigation_menu)
        setOnItemSelectedListener(this)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val size = menu.size()
        var jobFoundIndex = -1
        // Linear search by item id. The index is the item's position in the inflated menu, or -1
        // if no id matches.
        for(i in 0 until size) {
            if (menu.getItem(i).itemId == item.itemId) {
                jobFoundIndex = i
                break
            }
        }

        itemSelector.onItemSelected(jobFoundIndex)
        // Returning true lets the bar show the tapped item as selected.
        return true
    }


    fun setSelected(index: Int) {
        // Indexes other than 0, 1 and 2 are ignored. setSelectedItemId acts like a tap, so
        // onNavigationItemSelected runs and the forwarder receives the index as well.
        when (index) {
            0 -> setSelectedItemId(R.id.image_tab)
            1 -> setSelectedItemId(R.id.video_tab)
            2 -> setSelectedItemId(R.id.setting_tab)
        }
    }
}
