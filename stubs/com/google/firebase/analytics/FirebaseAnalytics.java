// Stand-in for Firebase Analytics: not served; logs each event to logcat instead.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Names go unchecked here; Firebase drops events with invalid names.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder(String.valueOf(name));
        if (params != null) {
            for (String key : params.keySet()) {
                sb.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", sb.toString());
    }
}
