package ui

import common.ErrorReporter
import common.ErrorType
import com.almevan.presentation.activity.NoteActivity
import kotlin.jvm.internal.Lambda

class NoteErrorHandler(private val reference: NoteActivity) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The safe cast passes null to ErrorReporter.messageFor for any value that is not an
        // ErrorType.
        reference.showNotificationDialog(ErrorReporter.messageFor(reference, p1 as? ErrorType))
    }
}
