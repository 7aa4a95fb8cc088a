/*
 * Reloads the result page through the fragment's HTML loader on click, then logs a retry event
 * tagged with the current search type.
 */
package app.imagetab;

import android.view.View;

import util.AnalyticsUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import tracking.TrackerManager;

public final class RetryClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public RetryClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The event is logged only after loadHtmlFile returns, so an exception thrown there skips
        // the logging.
        fragment.loadHtmlFile();
        TrackerManager trackerManager = fragment.getTrackerManager();
        String searchType = fragment.getSearchType();
        AnalyticsUtil.logEvent(trackerManager, "click_retry_result", AnalyticsUtil.bundleOf(new Pair<>("search_type",
                searchType)));
    }
}
