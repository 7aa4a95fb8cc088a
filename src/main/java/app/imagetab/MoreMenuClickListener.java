package app.imagetab;

import android.view.View;
import android.widget.PopupMenu;

import analytics.AnalyticsUtil;
import runtime.NullChecks;
import tracking.TrackerManager;
import tuple.ValuePair;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public MoreMenuClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i10 = ResultTabFragment.DEFAULT_STATE;
        ResultTabFragment fragment = this.fragment;
        NullChecks.checkParameter("this$0", fragment);
        // popupMenu must be set up before this click fires, or throwUninitialized is reached.
        PopupMenu popupMenu = fragment.popupMenu;
        if (popupMenu != null) {
            // The event is logged only after the menu is shown.
            popupMenu.show();
            TrackerManager trackerManager = fragment.getTrackerManager();
            String searchType = fragment.getSearchType();
            AnalyticsUtil.logEventWithParams(trackerManager, "click_button_more_result", AnalyticsUtil.bundleOf(new ValuePair<>("search_type",
                    searchType)));
            return;
        }
        NullChecks.throwUninitialized("popupMenu");
        throw null;
    }
}
