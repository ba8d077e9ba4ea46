// Stand-in for the ad SDK com.zenrovik.ads: what a rewarded video tells its listeners.
package com.zenrovik.ads;

public interface WudiRewardedVideoListener {
    void onRewardedVideoLoadSuccess();

    void onRewardedVideoStarted();

    void onRewardedVideoClosed();

    void onRewardedVideoClicked();

    void onRewardedVideoCompleted();
}
