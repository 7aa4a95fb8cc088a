package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.platform.view.VideoResultView;

import app.imagetab.HelpVideoClickHandler;
import app.functional.a_2;

/** The class that listen to a listener on video result usage. */
public final class VideoResultClickListener implements View.OnClickListener {
    @NonNull public final VideoResultView videoResultView;
    @NonNull public final a_2 callback;

    /**
     * The handler is stored under its a_2 type, so HelpVideoClickHandler must be assignable to
     * a_2.
     */
    public VideoResultClickListener(
            @NonNull VideoResultView videoResultView, @NonNull HelpVideoClickHandler callback) {
        this.videoResultView = videoResultView;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The clicked view argument is ignored; only the stored view and handler are used.
        VideoResultView.syncIntroductionVisibility(videoResultView, callback);
    }
}
