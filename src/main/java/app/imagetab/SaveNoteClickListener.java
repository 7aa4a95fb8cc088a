/*
 * Opens a tag-input dialog as a child of the result fragment on click and logs a save-note event
 * tagged with the search type.
 */
package app.imagetab;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import util.AnalyticsUtil;
import dialog.TagInputDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import tracking.TrackerManager;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final ResultTabFragment fragment;

    public SaveNoteClickListener(ResultTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ResultTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TagInputDialogFragment dialog = new TagInputDialogFragment();
        dialog.setArguments(null);
        // The fragment is set as the dialog's listener before the dialog is shown, so whatever the
        // dialog reports goes back to this fragment.
        dialog.listener = fragment;
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        // The tag string names the dialog within that manager.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        AnalyticsUtil.showDialog(dialog, childFragmentManager, "TagInputDialogFragment");
        TrackerManager trackerManager = fragment.getTrackerManager();
        String searchType = fragment.getSearchType();
        AnalyticsUtil.logEvent(trackerManager, "click_button_save_note_result", AnalyticsUtil.bundleOf(new Pair<>("search_type",
                searchType)));
    }
}
