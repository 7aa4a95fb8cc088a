/*
 * Small Android helpers: lazy view lookup for activities and fragments, short toasts, plain-text
 * clipboard copies and a connectivity check.
 */
package common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

object NetworkUtil {
    /**
     * The view is looked up once, on first read, and then cached, so read it only after the layout
     * is set.
     */
    fun <T : View> bindView(activity: Activity, id: Int): Lazy<T> = lazy { activity.findViewById(id) }

    /** Looks the view up on each read, so a view made again for the fragment is the one found. */
    fun <T : View> bindView(id: Int, fragment: Fragment): Lazy<T> = object : Lazy<T> {
        override val value: T get() = fragment.requireView().findViewById(id)
        // Reports whether the fragment currently has a view, so it can turn false again after that
        // view is destroyed.
        override fun isInitialized() = fragment.view != null
    }

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is stored with the label url and the given text as its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text))
    }

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this is null, and the == true check turns that into false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
