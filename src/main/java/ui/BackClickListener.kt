package ui

import android.view.View
import com.almevan.presentation.activity.NoteActivity

/**
 * Action 0 expects target to be a NoteActivity, which the click finishes.
 */
class BackClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as NoteActivity).finish()
    }
}
