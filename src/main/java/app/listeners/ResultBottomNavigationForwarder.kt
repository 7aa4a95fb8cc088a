/*
 * Passes a selected position on to whatever listener the DsResultBottomNavigationView holds at
 * that moment, and does nothing if none is set.
 */
package app.listeners

import com.almevan.platform.view.DsResultBottomNavigationView

class ResultBottomNavigationForwarder(private val view: DsResultBottomNavigationView) : DsResultBottomNavigationView.OnItemSelectedListener {

    override fun onItemSelected(position: Int) {
        view.onItemSelectedListener?.onItemSelected(position)
    }
}
