/*
 * Stand-in for the Appodeal ad SDK, which is not rebuilt here: it loads and shows no ad. An ad type
 * counts as loaded once initialize has asked for it, and show logs the ad it stands for.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {

    public static final int INTERSTITIAL = 1;
    private static int initializedTypes;

    /**
     * Ignores key and activity; the real SDK uses them to fetch ads.
     */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedTypes |= adTypes;
    }

    public static boolean isLoaded(int adTypes) {
        return (initializedTypes & adTypes) == adTypes;
    }

    public static boolean show(Activity activity, int adTypes) {
        if (!isLoaded(adTypes)) {
            return false;
        }
        Log.i("Appodeal", "show " + adTypes);
        return true;
    }
}
