package app.imagetab;

import android.view.View;

import analytics.AnalyticsUtil;
import runtime.NullChecks;
import tracking.TrackerManager;
import tuple.ValuePair;

public final class RetryClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public RetryClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i10 = ResultTabFragment.DEFAULT_STATE;
        ResultTabFragment fragment = this.fragment;
        NullChecks.checkParameter("this$0", fragment);
        // Reloads the HTML result, then logs the retry with the current search type.
        fragment.loadHtmlFile();
        TrackerManager trackerManager = fragment.getTrackerManager();
        String searchType = fragment.getSearchType();
        AnalyticsUtil.logEventWithParams(trackerManager, "click_retry_result", AnalyticsUtil.bundleOf(new ValuePair<>("search_type",
                searchType)));
    }
}
