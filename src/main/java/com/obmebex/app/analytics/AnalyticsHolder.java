package com.obmebex.app.analytics;

import android.util.Log;

import com.obmebex.app.ObmebexApplication_;
import com.obmebex.app.authentication.UserPrefs_;

/**
 * Stand-in for the analytics service, which is outside this project: it only logs the stored user.
 */
public class AnalyticsHolder {

    public static void registerUser() {
        Log.d("Analytics", "registerUser " + new UserPrefs_(ObmebexApplication_.getInstance()).userId().get());
    }
}
