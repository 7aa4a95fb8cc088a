package app.imagetab;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import runtime.NullChecks;
import video.viewmodel.ImageSearchViewModel;

public final class ImageResultListener implements ActivityResultCallback {
    public final ImageTabFragment fragment;

    public ImageResultListener(ImageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        int i10 = ImageTabFragment.instanceTag;
        ImageTabFragment fragment = this.fragment;
        NullChecks.checkParameter("this$0", fragment);
        // A null Uri is ignored, so the image Uri already in the view model stays.
        if (uri != null) {
            ImageSearchViewModel viewModel = fragment.getViewModel();
            // getClass() throws NullPointerException if getViewModel() returned null.
            viewModel.getClass();
            viewModel.imageUri.i(uri);
        }
    }
}
