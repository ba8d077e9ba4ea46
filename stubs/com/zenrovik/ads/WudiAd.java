// Stand-in for the ad SDK com.zenrovik.ads (an ad service, not available here). Nothing loads
// before init; every ad it loads is priced at PRICE.
package com.zenrovik.ads;

import android.content.Context;
import android.util.Log;

public class WudiAd {
    static final String TAG = "WudiAd";
    static final double PRICE = 0;
    static boolean initialised;
    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void init(Context context, String appId, String appKey) {
        initialised = true;
        Log.i(TAG, "init " + appId + " debug=" + debug);
    }
}
