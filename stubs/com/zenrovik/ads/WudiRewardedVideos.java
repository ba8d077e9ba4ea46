// Stand-in for the ad SDK com.zenrovik.ads: one rewarded video at a time. A load after init makes
// it ready; showing a ready one plays it to the end and spends it.
package com.zenrovik.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WudiRewardedVideos {
    private static final List<WudiRewardedVideoListener> listeners = new ArrayList<>();
    private static boolean ready;

    public static void addRewardedVideoListener(WudiRewardedVideoListener listener) {
        listeners.add(listener);
    }

    public static void loadRewardedVideo() {
        if (WudiAd.initialised) {
            ready = true;
            Log.i(WudiAd.TAG, "rewarded video loaded");
            for (WudiRewardedVideoListener l : listeners) l.onRewardedVideoLoadSuccess();
        }
    }

    public static boolean hasRewardedVideo() {
        return ready;
    }

    public static boolean hasRewardedVideo(double bidPrice) {
        return ready && WudiAd.PRICE >= bidPrice;
    }

    public static void showRewardedVideo() {
        if (ready) {
            ready = false;
            Log.i(WudiAd.TAG, "rewarded video played");
            for (WudiRewardedVideoListener l : listeners) l.onRewardedVideoStarted();
            for (WudiRewardedVideoListener l : listeners) l.onRewardedVideoCompleted();
            for (WudiRewardedVideoListener l : listeners) l.onRewardedVideoClosed();
        }
    }
}
