/*
 * Finishes the result fragment's hosting activity on click, then logs a close event tagged with
 * the fragment's search type.
 */
package app.imagetab;

import android.view.View;

import util.AnalyticsUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import tracking.TrackerManager;

public final class CloseResultClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public CloseResultClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // finish() returns normally, so the event below is still logged after the activity has
        // been asked to close.
        fragment.requireActivity().finish();
        TrackerManager trackerManager = fragment.getTrackerManager();
        String searchType = fragment.getSearchType();
        AnalyticsUtil.logEvent(trackerManager, "click_button_close_result", AnalyticsUtil.bundleOf(new Pair<>("search_type",
                searchType)));
    }
}
