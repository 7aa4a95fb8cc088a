/*
 * Routes a click by an integer action code. Code 0 shows the introduction on an ImageResultView.
 * Any other code launches the fragment's image picker and logs the click.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.platform.view.ImageResultView;

import util.AnalyticsUtil;
import app.imagetab.ImageTabFragment;

/** The class that listen to a listener on image usage. */
public final class ImageClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The runtime type must match the action: an ImageResultView for 0, an ImageTabFragment
     * otherwise. A mismatch makes the cast in onClick throw ClassCastException.
     */
    @NonNull public final Object target;

    public ImageClickListener(int action, @NonNull Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ImageResultView.showIntroduction((ImageResultView) target);
                break;
            default:
                {
                    ImageTabFragment fragment = (ImageTabFragment) target;
                    // Opens the content picker for any image type.
                    fragment.pickImageLauncher.launch("image/*");
                    AnalyticsUtil.logEvent(fragment.trackerManager, "click_button_pick_image");
                    break;
                }
        }
    }
}
