package app.imagetab

import com.google.android.gms.internal.ads.oq0
import common.ErrorType
import dialog.NotificationDialogFragment
import util.AnalyticsUtil

class VideoErrorListener(val owner: VideoTabFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Only ErrorType throwables are passed through; any other throwable gives oq0.b null.
        val message = oq0.b(
                owner.requireContext(),
                if (throwable is ErrorType)
                    throwable
                else
                    null
            )
        // A new dialog for each error, shown under a fixed tag.
        val dialog = NotificationDialogFragment
            .newInstance(message)
        AnalyticsUtil.showDialog(dialog, owner.childFragmentManager, "NotificationDialogFragment")
    }
}
