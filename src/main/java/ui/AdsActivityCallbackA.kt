package ui

import androidx.fragment.app.y
import com.almevan.presentation.activity.AdsActivity
import s3.a_2

/**
 * Both overrides call openMainAndFinish, so the main screen opens whichever of t or v runs.
 */
class AdsActivityCallbackA(private val me: AdsActivity) : y() {
    override fun t() {
        me.openMainAndFinish()
    }

    override fun v(ad: a_2) {
        me.openMainAndFinish()
    }
}
