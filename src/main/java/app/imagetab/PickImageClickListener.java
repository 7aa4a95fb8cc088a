/*
 * Opens the system content picker filtered to images on click and logs the first-pick-image event.
 */
package app.imagetab;

import android.view.View;

import util.AnalyticsUtil;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackerManager;

public final class PickImageClickListener implements View.OnClickListener {
    public final ImageTabFragment fragment;

    public PickImageClickListener(ImageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ImageTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The argument is a MIME pattern, so any image subtype can be chosen. The picked result
        // arrives later, not in this method.
        fragment.pickImageLauncher.launch("image/*");
        TrackerManager trackerManager = fragment.trackerManager;
        // An uninitialized tracker manager throws only after the picker has already been launched.
        if (trackerManager != null) {
            AnalyticsUtil.logEvent(trackerManager, "click_button_first_pick_image");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trackerManager");
            throw null;
        }
    }
}
