package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.platform.view.ImageResultView;

import app.imagetab.ImageHelpClickHandler;
import app.functional.a_2;

/** The class that listen to a listener on image result usage. */
public final class ImageResultClickListener implements View.OnClickListener {
    @NonNull public final ImageResultView imageResultView;
    @NonNull public final a_2 callback;

    /**
     * The handler is stored under its a_2 type, so ImageHelpClickHandler must be assignable to
     * a_2.
     */
    public ImageResultClickListener(
            @NonNull ImageResultView imageResultView, @NonNull ImageHelpClickHandler callback) {
        this.imageResultView = imageResultView;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Uses the stored view, not the one that was clicked.
        ImageResultView.showIntroductionThenCallback(imageResultView, callback);
    }
}
