/*
 * Zero-argument function that finds the tvTotalSec DSearchTextLabel inside a VideoResultView on
 * every invoke; the label is looked up afresh each time.
 */
package app.listeners

import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.DSearchTextLabel
import com.almevan.platform.view.VideoResultView

class VideoResultTotalSecLookup(private val view: VideoResultView) : FunctionWithArity<DSearchTextLabel>(0),
    ResultCallback<DSearchTextLabel> {
    override fun invoke(): DSearchTextLabel = view.findViewById(R.id.tvTotalSec)
}
