package app.imagetab;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.ads.n1_2;

import coroutines.CoroutineDispatchers;
import runtime.NullChecks;
import scope.ViewModelScopes;
import video.viewmodel.SetVideoUriContinuation;
import video.viewmodel.VideoViewModel;

public final class VideoResultListener implements ActivityResultCallback {
    public final VideoTabFragment fragment;

    public VideoResultListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        int i10 = VideoTabFragment.DEFAULT_FLAG;
        VideoTabFragment fragment = this.fragment;
        NullChecks.checkParameter("this$0", fragment);
        // A null Uri does nothing: no state change and no background job.
        if (uri != null) {
            VideoViewModel viewModel = fragment.getViewModel();
            viewModel.getClass();
            // The Uri is stored and isLoading raised before the job is handed to the background
            // dispatcher, so observers see the loading state first.
            viewModel.videoUri = uri;
            viewModel.isLoading.i(Boolean.TRUE);
            n1_2.d(ViewModelScopes.of(viewModel), CoroutineDispatchers.background, new SetVideoUriContinuation(viewModel, uri,
                    null), 2);
        }
    }
}
