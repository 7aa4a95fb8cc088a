/*
 * Opens the content picker for any video type on click, then logs the first-pick-video event
 * through the fragment's tracker manager.
 */
package app.imagetab;

import android.view.View;

import util.AnalyticsUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PickVideoClickListener implements View.OnClickListener {
    public final VideoTabFragment fragment;

    public PickVideoClickListener(VideoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The picker result is delivered later, outside this method.
        fragment.resultLauncher.launch("video/*");
        AnalyticsUtil.logEvent(fragment.getTrackerManager(), "click_button_first_pick_video");
    }
}
