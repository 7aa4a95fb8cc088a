package ui

import android.view.View

/**
 * Action 0: a tap shows the tooltip that NoteActivity set on the info button.
 */
class InfoClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        view.performLongClick()
    }
}
