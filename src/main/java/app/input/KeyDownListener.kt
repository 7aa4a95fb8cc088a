/*
 * Contract for forwarding a key press with its optional event and returning whether it was
 * handled.
 */
package app.input

import android.view.KeyEvent

interface KeyDownListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
