package app.imagetab;

import android.view.View;

import analytics.AnalyticsUtil;
import runtime.NullChecks;
import tracking.TrackerManager;
import tuple.ValuePair;

public final class CloseResultClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public CloseResultClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i10 = ResultTabFragment.DEFAULT_STATE;
        ResultTabFragment fragment = this.fragment;
        NullChecks.checkParameter("this$0", fragment);
        // finish() does not end this method, so the close event is still logged with the current
        // search type.
        fragment.requireActivity().finish();
        TrackerManager trackerManager = fragment.getTrackerManager();
        String searchType = fragment.getSearchType();
        AnalyticsUtil.logEventWithParams(trackerManager, "click_button_close_result", AnalyticsUtil.bundleOf(new ValuePair<>("search_type",
                searchType)));
    }
}
