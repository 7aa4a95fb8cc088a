// Stand-in for the ads SDK's interstitial ad: loading always succeeds; showing reports dismissal at once.
package c4;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.y;
import com.google.android.gms.ads.AdRequest;

public class a_2 {
    private y callback;

    public static void b(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        loadCallback.w(new a_2());
    }

    public void c(y callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.t();
        }
    }
}
