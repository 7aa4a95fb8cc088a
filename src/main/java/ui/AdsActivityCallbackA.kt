package ui

import com.almevan.presentation.activity.AdsActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Both overrides call openMainAndFinish, so the main screen opens whether the ad is dismissed or
 * fails to show.
 */
class AdsActivityCallbackA(private val me: AdsActivity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        me.openMainAndFinish()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        me.openMainAndFinish()
    }
}
