package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.platform.view.VideoResultView;

import app.imagetab.HelpVideoClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The class that listen to a listener on video result usage. */
public final class VideoResultClickListener implements View.OnClickListener {
    @NonNull public final VideoResultView videoResultView;
    @NonNull public final Function0<Unit> callback;

    /**
     * The handler is stored under its Function0 type, so HelpVideoClickHandler must be a
     * () -> Unit.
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
