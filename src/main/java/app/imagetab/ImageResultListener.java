/*
 * Takes the image picker's result and stores the chosen uri in the fragment's view model, so any
 * observers of that value react to the new image.
 */
package app.imagetab;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import video.viewmodel.ImageSearchViewModel;

public final class ImageResultListener implements ActivityResultCallback<Uri> {
    public final ImageTabFragment fragment;

    public ImageResultListener(ImageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        ImageTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null uri, as when the picker returns nothing, leaves the current value untouched.
        if (uri != null) {
            ImageSearchViewModel viewModel = fragment.getViewModel();
            viewModel.imageUri.setValue(uri);
        }
    }
}
