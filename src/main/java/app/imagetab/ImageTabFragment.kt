/*
 * Runs the image search tab: it inflates the layout, attaches pick, search and info handlers to
 * two custom views, and reacts to the view model's LiveData streams for the chosen image, search
 * path, loading state and errors. Dependencies come from the application component in onAttach,
 * before the view model is first read. The first image hides the pick prompt and shows the result
 * view once, tracked by firstPickVisible. A search path opens SearchResultActivity, loading
 * toggles one shared progress dialog, and errors open a notification dialog.
 */
package app.imagetab

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import common.ErrorReporter
import com.almevan.R
import com.almevan.SearchApplication
import com.almevan.platform.view.ImageFirstPickView
import com.almevan.platform.view.ImageResultView
import com.almevan.presentation.activity.SearchResultActivity
import app.listeners.ImageClickListener
import common.ErrorType
import common.NetworkUtil
import dialog.NotificationDialogFragment
import dialog.ProgressDialogFragment
import navigation.Navigator
import tracking.TrackerManager
import util.AnalyticsUtil
import video.viewmodel.ImageSearchViewModel

class ImageTabFragment : Fragment() {
    /**
     * Set in onAttach; the viewModels delegate reads it only on the first access of viewModel,
     * which must come after that.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var trackerManager: TrackerManager
    /**
     * One instance serves every loading cycle, so the same object is shown and later dismissed.
     */
    val progressDialog: ProgressDialogFragment = ProgressDialogFragment.newInstance()

    /**
     * Registered while the fragment is constructed, as the result API requires before the fragment
     * is created; results go to ImageResultListener.
     */
    @JvmField
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ImageResultListener(this))

    val viewModel: ImageSearchViewModel by viewModels { viewModelFactory }

    /**
     * Resolved on the first read of value, which this class does only in onViewCreated.
     */
    val firstPickView: Lazy<View> = NetworkUtil.bindView(R.id.vgImageFirstPick, this)
    val resultView: Lazy<View> = NetworkUtil.bindView(R.id.vgImageResult, this)
    /**
     * True until the first image arrives in this view; guards the one-time swap to the result view.
     */
    var firstPickVisible = true

    lateinit var navigator: Navigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = SearchApplication.instance.appComponent
        viewModelFactory = appComponent.viewModelFactory()
        trackerManager = appComponent.trackerManager()
        navigator = Navigator()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(
            R.layout.fragment_image_tab,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset because the fragment can outlive its view: a recreated view starts on the pick
        // prompt and must swap again.
        firstPickVisible = true
        (firstPickView.value as ImageFirstPickView)
            .setOnFirstPickClickListener(PickImageClickListener(this))
        (resultView.value as ImageResultView)
            .setOnPickClickListener(ImageClickListener(1, this))
        (resultView.value as ImageResultView)
            .setOnSearchClickListener(SearchButtonClickListener(this))
        (resultView.value as ImageResultView)
            .setOnInfoClickListener {
                AnalyticsUtil.logEvent(trackerManager, "click_button_help_image")
            }

        // Observers tied to viewLifecycleOwner are dropped with the view, so each onViewCreated
        // registers fresh ones.
        viewModel
            .imageUri
            .observe(
                viewLifecycleOwner,
                Observer { uri: Uri? ->
                    if (uri != null) {
                        // The first non-null uri swaps the views and clears the flag; later ones
                        // only replace the image.
                        if (firstPickVisible) {
                            (firstPickView.value as ImageFirstPickView)
                                .setVisibility(View.GONE)
                            (resultView.value as ImageResultView)
                                .setVisibility(View.VISIBLE)
                            firstPickVisible = false
                        }
                        (resultView.value as ImageResultView)
                            .setImage(uri)
                    }
                }
            )

        viewModel
            .searchPath
            .observe(
                viewLifecycleOwner,
                Observer { path: String ->
                    // fails when the navigator was never assigned
                    navigator
                    val intent = Intent(requireContext(), SearchResultActivity::class.java)
                    // Uses the same extra key that OpenResultFromVideoListener uses for the video
                    // tab.
                    intent.putExtra("SearchResultActivityArgPath", path)
                    startActivity(intent)
                }
            )

        // True shows the progress dialog; false dismisses it only when the tag lookup finds it
        // added.
        viewModel
            .loading
            .observe(viewLifecycleOwner, Observer { use: Boolean ->
                if (use) {
                    AnalyticsUtil.showDialog(progressDialog, childFragmentManager, "ProgressDialogFragment")
                } else {
                    val fragmentManager = childFragmentManager
                    try {
                        // Flushes a show committed just before, so the tag lookup can find a
                        // dialog added moments earlier.
                        fragmentManager.executePendingTransactions()
                        val fragment = fragmentManager.findFragmentByTag("ProgressDialogFragment")
                        if (fragment != null && fragment.isAdded) {
                            // Allows dismissing after state is saved without an exception.
                            progressDialog.dismissAllowingStateLoss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        // Only ErrorType values reach ErrorReporter.messageFor; any other throwable is passed as
        // null.
        viewModel
            .error
            .observe(viewLifecycleOwner, Observer { throwable: Throwable ->
                val message = ErrorReporter.messageFor(requireContext(), if (throwable is ErrorType)
                    throwable
                else
                    null
                )
                // A new dialog is built for each error, each under the same tag.
                val dialog = NotificationDialogFragment
                    .newInstance(message)
                AnalyticsUtil.showDialog(dialog, childFragmentManager, "NotificationDialogFragment")
            })

        // Logged on every view creation, including recreation.
        AnalyticsUtil.logEvent(trackerManager, "view_tab_image")
    }
}
