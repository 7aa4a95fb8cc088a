package app.imagetab;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;
import runtime.NullChecks;

/**
 * Observer that passes each LiveData value unchanged to the wrapped ImageUriHandler.
 */
public final class ImageUriObserver implements Observer {
    public final UnaryFunction callback;

    public ImageUriObserver(ImageUriHandler callback) {
        this.callback = callback;
    }

    /**
     * The callback is checked with NullChecks before every call.
     */
    @Override
    public final void onChanged(Object obj) {
        int i10 = ImageTabFragment.instanceTag;
        UnaryFunction callback = this.callback;
        NullChecks.checkParameter("$tmp0", callback);
        callback.invoke(obj);
    }
}
