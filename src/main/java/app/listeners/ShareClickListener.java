/*
 * Dispatches a click by an integer action code. Code 0 shows the introduction on a
 * VideoResultView. Any other code offers the store link as plain text through a system share
 * chooser, with a title taken from resources, and then logs the click.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import common.ErrorReporter;
import com.almevan.R;
import com.almevan.platform.view.VideoResultView;

import util.AnalyticsUtil;
import app.imagetab.InfoTabFragment;

/** The class that listen to a listener on sharing usage. */
public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a VideoResultView when the action is 0 and an InfoTabFragment otherwise, or the cast
     * in onClick throws ClassCastException.
     */
    @NonNull public final Object target;

    public ShareClickListener(int action, @NonNull Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                VideoResultView.showIntroduction((VideoResultView) target);
                break;
            default:
                {
                    InfoTabFragment fragment = (InfoTabFragment) target;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=com.almevan");
                    try {
                        // Wrapping the intent in a chooser makes the system list the share targets
                        // each time instead of using a default app.
                        fragment.startActivity(
                                Intent.createChooser(intent, fragment.getString(R.string.title_share)));
                    } catch (ActivityNotFoundException e) {
                        // Reporting instead of rethrowing lets the share click still be logged
                        // below.
                        ErrorReporter.report(e);
                    }
                    AnalyticsUtil.logEvent(fragment.trackerManager, "click_button_share_setting");
                    break;
                }
        }
    }
}
