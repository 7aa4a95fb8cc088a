/*
 * Adapts a one-argument function to a lifecycle Observer, passing each changed value on unchanged.
 */
package app.imagetab;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUriObserver implements Observer {
    public final UnaryFunction callback;

    public ImageUriObserver(UnaryFunction callback) {
        this.callback = callback;
    }

    /**
     * The callback is checked with Intrinsics before every call.
     */
    @Override
    public final void onChanged(Object obj) {
        UnaryFunction callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The callback's return value is discarded, and any exception it throws reaches whoever
        // dispatched the change.
        callback.invoke(obj);
    }
}
