/*
 * Zero-argument function that finds the nested vIntroduction VideoSearchIntroductionView inside a
 * VideoResultView on every invoke, so the VideoIntro lookups can then search inside it.
 */
package app.listeners

import kotlin.Function0 as ResultCallback
import app.kotlin.FunctionWithArity
import com.almevan.R
import com.almevan.platform.view.VideoResultView
import com.almevan.platform.view.VideoSearchIntroductionView

class VideoResultIntroLookup(private val view: VideoResultView) : FunctionWithArity<VideoSearchIntroductionView>(0),
    ResultCallback<VideoSearchIntroductionView> {
    override fun invoke(): VideoSearchIntroductionView = view.findViewById(R.id.vIntroduction)
}
