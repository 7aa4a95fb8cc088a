/*
 * Fragment for the video tab: a first-pick view starts video selection, and a result view offers
 * pick, search and info actions. A GetContent launcher is registered at construction and hands its
 * result to VideoResultListener. The VideoViewModel, built by the factory set in onAttach,
 * publishes progress, thumbnail, duration, snapshot path, loading and error data, each observed in
 * onViewCreated. The fragment is also a slider touch listener that pushes the slider value to the
 * view model when a drag ends.
 */
package app.imagetab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.Slider
import com.almevan.R
import com.almevan.SearchApplication
import com.almevan.platform.view.VideoFirstPickView
import com.almevan.platform.view.VideoResultView
import common.NetworkUtil
import dialog.ProgressDialogFragment
import navigation.Navigator
import tracking.TrackerManager
import ui.NextClickHandler
import ui.PreviousClickHandler
import util.AnalyticsUtil
import video.viewmodel.VideoViewModel

class VideoTabFragment : Fragment(), Slider.OnSliderTouchListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var trackerManager: TrackerManager

    lateinit var navigator: Navigator

    /**
     * Created once per fragment instance, not once per view.
     */
    val progressDialogFragment = ProgressDialogFragment.newInstance()

    val videoFirstPickView: VideoFirstPickView by NetworkUtil.bindView(R.id.vgVideoFirstPick, this)

    val videoResultView: VideoResultView by NetworkUtil.bindView(R.id.vgVideoResult, this)

    var isFirstLaunch = true

    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), VideoResultListener(this))

    /**
     * Lazy; the factory lambda reads viewModelFactory, so the first access must come after
     * onAttach.
     */
    val viewModel: VideoViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = SearchApplication.instance.appComponent
        viewModelFactory = appComponent.viewModelFactory()
        trackerManager = appComponent.trackerManager()
        navigator = Navigator()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset on each new view, because the fragment instance can outlive its view.
        isFirstLaunch = true
        videoFirstPickView.setOnFirstPickClickListener(PickVideoClickListener(this))

        videoResultView.setOnPickClickListener(PreviousClickHandler(1, this))
        videoResultView.setOnSearchClickListener(NextClickHandler(1, this))
        videoResultView.setOnInfoClickCallback(HelpVideoClickHandler(this))

        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // piling up observers when the view is recreated.
        viewModel.progressData.observe(viewLifecycleOwner, Observer(VideoSeekListener(this)))
        viewModel.thumbnailData.observe(viewLifecycleOwner, Observer(ImageBitmapListener(this)))
        viewModel.duration.observe(viewLifecycleOwner, Observer(VideoDurationListener(this)))
        viewModel.snapshotPathData.observe(viewLifecycleOwner, Observer(OpenResultFromVideoListener(this)))
        viewModel.isLoadingData.observe(viewLifecycleOwner, Observer(VideoProgressListener(this)))
        viewModel.errorData.observe(viewLifecycleOwner, Observer(VideoErrorListener(this)))

        AnalyticsUtil.logEvent(trackerManager, "view_tab_video")
    }

    override fun onStartTrackingTouch(slider: Slider) {
        // Do nothing
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // Sends the value only when the drag ends, not on every move.
        viewModel.setProgress(slider.value, false)

        AnalyticsUtil.logEvent(trackerManager, "swipe_progress_video")
    }
}
