/*
 * Handles the interstitial load result: on failure it opens the main screen at once, and on
 * success it attaches AdsActivityCallbackA before showing the ad, so every outcome ends at the
 * main screen.
 */
package ui

import com.almevan.presentation.activity.AdsActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdsActivityCallbackB(private val me: AdsActivity) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(failure: LoadAdError) {
        me.openMainAndFinish()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        ad.apply {
            setFullScreenContentCallback(AdsActivityCallbackA(me))
            show(me)
        }
    }
}
