package app.imagetab

import com.google.android.gms.internal.ads.oq0
import common.ErrorType
import common.NetworkUtil

class ErrorToastHandler(private val fragment: ResultTabFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        NetworkUtil.showToast(
            context = fragment.requireContext(),
            text = oq0.b(fragment.requireContext(), error as? ErrorType)
        )
    }
}
