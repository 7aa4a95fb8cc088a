package app.imagetab;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsUtil;
import dialogs.TagInputDialogFragment;
import runtime.NullChecks;
import tracking.TrackerManager;
import tuple.ValuePair;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public SaveNoteClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i10 = ResultTabFragment.DEFAULT_STATE;
        ResultTabFragment fragment = this.fragment;
        NullChecks.checkParameter("this$0", fragment);
        // No arguments are passed; the fragment itself receives the dialog result.
        TagInputDialogFragment dialog = new TagInputDialogFragment();
        dialog.setArguments(null);
        // Set before the dialog is shown so the tag input returns to this fragment.
        dialog.listener = fragment;
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        NullChecks.checkExpression("childFragmentManager", childFragmentManager);
        // Shown in the child fragment manager under the tag "TagInputDialogFragment".
        AnalyticsUtil.showDialog(dialog, childFragmentManager, "TagInputDialogFragment");
        TrackerManager trackerManager = fragment.getTrackerManager();
        String searchType = fragment.getSearchType();
        AnalyticsUtil.logEventWithParams(trackerManager, "click_button_save_note_result", AnalyticsUtil.bundleOf(new ValuePair<>("search_type",
                searchType)));
    }
}
