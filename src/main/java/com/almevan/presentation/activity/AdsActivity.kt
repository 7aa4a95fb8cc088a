/*
 * Acts as a gate before MainActivity. When the remote flag enable_google_ads is on, it initializes
 * the Mobile Ads SDK and loads an interstitial with the ads_unit_id string, passing this activity
 * to AdsActivityCallbackB. Otherwise it goes straight to MainActivity.
 */
package com.almevan.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.almevan.R
import com.almevan.SearchApplication
import navigation.Navigator
import app.config.RemoteConfigSource
import ui.AdsInitializationListener
import ui.AdsActivityCallbackB
import javax.inject.Inject

class AdsActivity : AppCompatActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var configManager: RemoteConfigSource

    /**
     * The navigator starts MainActivity and then this activity finishes, so Back does not return
     * to it.
     */
    fun openMainAndFinish() {
        navigator.startActivity(this, MainActivity::class.java)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so navigator and configManager are set before any
        // later step in onCreate reads them.
        SearchApplication.instance.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads)
        if (configManager.getBoolean("enable_google_ads")) {
            MobileAds.initialize(
                this,
                AdsInitializationListener()
            )
            val builder = AdRequest.Builder()
            val adRequest = builder.build()
            val adsUnitId = getString(R.string.ads_unit_id)
            InterstitialAd.load(
                this,
                adsUnitId,
                adRequest,
                AdsActivityCallbackB(this)
            )
        } else {
            openMainAndFinish()
        }
    }
}
