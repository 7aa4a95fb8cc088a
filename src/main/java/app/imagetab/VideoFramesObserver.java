package app.imagetab;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;
import runtime.NullChecks;

/**
 * Observer that passes each LiveData value unchanged to the wrapped VideoFramesHandler.
 */
public final class VideoFramesObserver implements Observer {
    public final UnaryFunction callback;

    public VideoFramesObserver(VideoFramesHandler callback) {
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
