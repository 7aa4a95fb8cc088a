/*
 * Passes a selected position on to whatever listener the DsBottomNavigationView holds at that
 * moment, and does nothing if none is set.
 */
package app.listeners

import com.almevan.platform.view.DsBottomNavigationView

class BottomNavigationForwarder(private val view: DsBottomNavigationView) : DsBottomNavigationView.OnItemSelectedListener {

    override fun onItemSelected(position: Int) {
        view.onItemSelectedListener?.onItemSelected(position)
    }
}
