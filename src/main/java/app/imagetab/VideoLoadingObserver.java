package app.imagetab;

import androidx.lifecycle.Observer;

import app.functional.UnaryFunction;
import runtime.NullChecks;

public final class VideoLoadingObserver implements Observer {
    public final UnaryFunction callback;

    public VideoLoadingObserver(VideoLoadingHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        int i10 = VideoTabFragment.DEFAULT_FLAG;
        UnaryFunction callback = this.callback;
        NullChecks.checkParameter("$tmp0", callback);
        callback.invoke(obj);
    }
}
