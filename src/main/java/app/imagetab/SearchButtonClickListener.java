/*
 * On click, starts an image search when the device is connected, or shows a no-connection dialog
 * when it is not. In both cases it then logs the search-image event.
 */
package app.imagetab;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.almevan.R;

import util.AnalyticsUtil;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import dialog.NotificationDialogFragment;
import common.NetworkUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import tracking.TrackerManager;
import video.viewmodel.ImageSearchJob;
import video.viewmodel.ImageSearchViewModel;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final ImageTabFragment fragment;

    public SearchButtonClickListener(ImageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ImageTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (NetworkUtil.isConnected(fragment.requireContext())) {
            ImageSearchViewModel viewModel = fragment.getViewModel();
            // Loading is set to true on the calling thread before the job is launched, so the
            // loading state shows before the background work begins.
            viewModel.isLoading.setValue(Boolean.TRUE);
            // The job runs on the IO dispatcher inside the view model's scope, so it is cancelled
            // when the view model is cleared. launch returns at once.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new ImageSearchJob(viewModel));
        } else {
            // Offline, nothing is launched and the loading flag keeps its previous value.
            NotificationDialogFragment dialog = NotificationDialogFragment.Companion.newInstance(fragment.getString(R.string.no_network_connection));
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            AnalyticsUtil.showDialog(dialog, childFragmentManager, "NotificationDialogFragment");
        }
        // The event is logged whether or not a search started. A missing tracker manager throws
        // only after the search or the dialog has been handled.
        TrackerManager trackerManager = fragment.trackerManager;
        if (trackerManager != null) {
            AnalyticsUtil.logEvent(trackerManager, "click_button_search_image");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trackerManager");
            throw null;
        }
    }
}
