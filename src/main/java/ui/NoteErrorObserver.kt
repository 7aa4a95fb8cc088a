package ui

import com.google.android.gms.internal.ads.oq0
import common.ErrorType
import com.almevan.presentation.activity.NoteActivity
import kotlin.jvm.internal.Lambda

class NoteErrorObserver(private val reference: NoteActivity) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The safe cast passes null to oq0.b for any value that is not an ErrorType.
        reference.showNotificationDialog(oq0.b(reference, p1 as? ErrorType))
    }
}
