/*
 * Copies each loading flag into the note screen's pagingState.isLoading, shows the vLoading view
 * while the flag is true, and hides it when it is false.
 */
package ui

import android.view.View
import com.almevan.presentation.activity.NoteActivity
import kotlin.jvm.internal.Lambda

class NoteLoadingObserver(private val reference: NoteActivity) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Boolean).let { loading ->
            reference.pagingState.apply {
                if (loading) {
                    isLoading = true
                    reference.vLoading.value.visibility = View.VISIBLE
                } else {
                    isLoading = false
                    reference.vLoading.value.visibility = View.GONE
                }
            }
        }
    }
}
