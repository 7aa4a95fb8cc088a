/*
 * Passes each changed value straight to the stored function, checking on every change that the
 * function is not null, and ignores the function's return value.
 */
package app.imagetab;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;

public final class VideoLoadingObserver implements Observer {
    public final UnaryFunction callback;

    public VideoLoadingObserver(UnaryFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        UnaryFunction callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
