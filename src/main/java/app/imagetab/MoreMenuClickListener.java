/*
 * Shows the result fragment's popup menu on click and logs a more-menu event tagged with the
 * search type.
 */
package app.imagetab;

import android.view.View;
import android.widget.PopupMenu;

import util.AnalyticsUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import tracking.TrackerManager;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public MoreMenuClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PopupMenu popupMenu = fragment.popupMenu;
        // The popup menu must be set up before any click arrives. If it is still null, the
        // uninitialized-property exception is thrown and no event is logged.
        if (popupMenu != null) {
            popupMenu.show();
            TrackerManager trackerManager = fragment.getTrackerManager();
            String searchType = fragment.getSearchType();
            AnalyticsUtil.logEvent(trackerManager, "click_button_more_result", AnalyticsUtil.bundleOf(new Pair<>("search_type",
                    searchType)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("popupMenu");
        // Never reached, because the call above always throws. It only ends the method for the
        // compiler.
        throw null;
    }
}
