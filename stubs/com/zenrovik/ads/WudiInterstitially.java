// Stand-in for the ad SDK com.zenrovik.ads: one interstitial at a time. A load after init makes
// it ready; showing a ready one plays it to the end and spends it.
package com.zenrovik.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class WudiInterstitially {
    private static final List<WudiInterstitialListener> listeners = new ArrayList<>();
    private static boolean ready;

    public static void addInterstitialListener(WudiInterstitialListener listener) {
        listeners.add(listener);
    }

    public static void loadInterstitial() {
        if (WudiAd.initialised) {
            ready = true;
            Log.i(WudiAd.TAG, "interstitial loaded");
            for (WudiInterstitialListener l : listeners) l.onInterstitialLoadSuccess();
        }
    }

    public static boolean hasInterstitial() {
        return ready;
    }

    public static boolean hasInterstitial(double bidPrice) {
        return ready && WudiAd.PRICE >= bidPrice;
    }

    public static void showInterstitial() {
        if (ready) {
            ready = false;
            Log.i(WudiAd.TAG, "interstitial played");
            for (WudiInterstitialListener l : listeners) l.onInterstitialStarted();
            for (WudiInterstitialListener l : listeners) l.onInterstitialCompleted();
            for (WudiInterstitialListener l : listeners) l.onInterstitialClosed();
        }
    }
}
