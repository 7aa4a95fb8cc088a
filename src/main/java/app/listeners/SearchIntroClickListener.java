/*
 * Dispatches a click by an integer action code, so one listener class serves two screens. Code 0
 * hides the introduction view. Any other code sends a VIEW intent for the store page from the info
 * tab fragment, reports the error if no activity can handle it, and then logs the click.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import common.ErrorReporter;
import com.almevan.platform.view.ImageSearchIntroductionView;

import util.AnalyticsUtil;
import app.imagetab.InfoTabFragment;

/**
 * Hides the image search introduction view, or opens the app's store page and logs the rate
 * click, depending on the action.
 */
public final class SearchIntroClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be an ImageSearchIntroductionView when the action is 0 and an InfoTabFragment
     * otherwise, or the cast in onClick throws ClassCastException.
     */
    @NonNull public final Object target;

    public SearchIntroClickListener(int action, @NonNull Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                {
                    // Only View methods are used, so the result is held as a plain View, but the
                    // cast still checks the type.
                    View introView = (ImageSearchIntroductionView) target;
                    introView.setVisibility(View.GONE);
                    break;
                }
            default:
                {
                    InfoTabFragment fragment = (InfoTabFragment) target;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(
                            Uri.parse("https://play.google.com/store/apps/details?id=com.almevan"));
                    // A missing handler is reported instead of thrown, so the click still reaches
                    // the analytics log below.
                    try {
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ErrorReporter.report(e);
                    }
                    // Runs whether or not the activity started.
                    AnalyticsUtil.logEvent(fragment.trackerManager, "click_button_rate_setting");
                    break;
                }
        }
    }
}
