package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.platform.view.VideoSearchIntroductionView;

/** The class that listen to a listener on video intro usage. */
public final class VideoIntroDismissListener implements View.OnClickListener {
    @NonNull public final VideoSearchIntroductionView introView;

    public VideoIntroDismissListener(@NonNull VideoSearchIntroductionView introView) {
        this.introView = introView;
    }

    @Override
    public void onClick(View view) {
        // GONE, unlike INVISIBLE, also frees the layout space the introduction took.
        introView.setVisibility(View.GONE);
    }
}
