package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.platform.view.ImageResultView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The class that listen to a listener on image result usage. */
public final class ImageResultClickListener implements View.OnClickListener {
    @NonNull public final ImageResultView imageResultView;
    @NonNull public final Function0<Unit> callback;

    /**
     * The handler is stored under its Function0 type, so any () -> Unit handler fits.
     */
    public ImageResultClickListener(
            @NonNull ImageResultView imageResultView, @NonNull Function0<Unit> callback) {
        this.imageResultView = imageResultView;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Uses the stored view, not the one that was clicked.
        ImageResultView.showIntroductionThenCallback(imageResultView, callback);
    }
}
