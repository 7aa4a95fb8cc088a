package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.config.FirebaseRemoteConfigSource
import app.init.CacheInitializer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Runs the main looper until condition holds; background dispatchers run on real threads meanwhile.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}

/** Event names the Firebase stand-in logged, in order. */
fun loggedEvents(): List<String> =
    ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.substringBefore(' ') }

/** The visible views of a tree that have an id, with their text, one per line. */
fun describe(view: View, indent: String = ""): String {
    if (view.visibility != View.VISIBLE) return ""
    val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else null
    val text = (view as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
    val line = if (id != null) "$indent${view.javaClass.simpleName} #$id$text\n" else ""
    val children = (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), if (id != null) "$indent  " else indent) }
    } ?: ""
    return line + children
}

/** Writes the remote-config settings file, points the setting at it and fetches as the app's start does. */
fun setConfig(vararg entries: String) {
    val file = File.createTempFile("remote", ".properties").apply { writeText(entries.joinToString("\n")) }
    System.setProperty("remoteconfig.file", file.path)
    CacheInitializer(FirebaseRemoteConfigSource()).init(RuntimeEnvironment.getApplication())
}

/** The message of the NotificationDialogFragment that fm shows, once it shows one. */
fun dialogMessage(fm: FragmentManager): String {
    waitUntil { fm.findFragmentByTag("NotificationDialogFragment") != null }
    val dialog = (fm.findFragmentByTag("NotificationDialogFragment") as DialogFragment).dialog!!
    return dialog.findViewById<TextView>(android.R.id.message).text.toString()
}
