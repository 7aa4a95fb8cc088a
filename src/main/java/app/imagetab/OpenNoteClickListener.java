/*
 * Opens the note screen from the info tab on click and logs a view-note event.
 */
package app.imagetab;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.almevan.presentation.activity.NoteActivity;

import util.AnalyticsUtil;
import kotlin.jvm.internal.Intrinsics;
import tracking.TrackerManager;

public final class OpenNoteClickListener implements View.OnClickListener {
    public final InfoTabFragment fragment;

    public OpenNoteClickListener(InfoTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InfoTabFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The navigator is checked first, so a missing one throws before anything else happens,
        // including starting the activity.
        if (fragment.navigator != null) {
            Context context = fragment.requireContext();
            fragment.startActivity(new Intent(context, NoteActivity.class));
            TrackerManager trackerManager = fragment.trackerManager;
            // The tracker manager is checked only after the note activity has been started. If it
            // is missing, the screen still opens but no event is logged and the click throws.
            if (trackerManager != null) {
                AnalyticsUtil.logEvent(trackerManager, "click_button_view_note_setting");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("trackerManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }
}
