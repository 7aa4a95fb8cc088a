// Stand-in for the task returned by a Remote Config fetch: already complete, so listeners run at once.
package remoteconfig;

public class FetchTask {
    public interface OnCompleteListener {
        void onComplete(FetchTask task);
    }

    FetchTask() {
    }

    public FetchTask addListener(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }
}
