/*
 * Handles the video picker result by storing the uri in the view model, marking it as loading and
 * launching background processing of that video.
 */
package app.imagetab;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import video.viewmodel.SetVideoUriContinuation;
import video.viewmodel.VideoViewModel;

public final class VideoResultListener implements ActivityResultCallback<Uri> {
    public final VideoTabFragment fragment;

    public VideoResultListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        VideoTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null uri leaves the view model untouched and starts no work.
        if (uri != null) {
            VideoViewModel viewModel = fragment.getViewModel();
            viewModel.videoUri = uri;
            // The uri and the loading flag are set on the calling thread before the IO coroutine
            // starts, so both are already in place when the work begins.
            viewModel.isLoading.setValue(Boolean.TRUE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new SetVideoUriContinuation(viewModel, uri));
        }
    }
}
