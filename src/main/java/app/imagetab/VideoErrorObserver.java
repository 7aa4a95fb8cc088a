package app.imagetab;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;
import runtime.NullChecks;

/**
 * Observer that passes each LiveData value unchanged to the wrapped VideoErrorHandler.
 */
public final class VideoErrorObserver implements Observer {
    public final UnaryFunction callback;

    public VideoErrorObserver(VideoErrorHandler callback) {
        this.callback = callback;
    }

    /**
     * The callback is checked with NullChecks before every call, not only when constructed.
     */
    @Override
    public final void onChanged(Object obj) {
        int i10 = VideoTabFragment.DEFAULT_FLAG;
        UnaryFunction callback = this.callback;
        NullChecks.checkParameter("$tmp0", callback);
        callback.invoke(obj);
    }
}
