// Stand-in for the ad SDK com.zenrovik.ads: what an interstitial tells its listeners.
package com.zenrovik.ads;

public interface WudiInterstitialListener {
    void onInterstitialLoadSuccess();

    void onInterstitialStarted();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialCompleted();
}
