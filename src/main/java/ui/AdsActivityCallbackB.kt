package ui

import c4.a_2
import c4.b_2
import com.almevan.presentation.activity.AdsActivity
import s3.j_2

class AdsActivityCallbackB(private val me: AdsActivity) : b_2() {
    /**
     * On failure the main screen opens straight away.
     */
    override fun u(failure: j_2) {
        me.openMainAndFinish()
    }

    override fun w(value: Any) {
        (value as a_2).apply {
            c(AdsActivityCallbackA(me))
            e(me)
        }
    }
}
