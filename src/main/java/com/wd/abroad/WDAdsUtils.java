/*
 * Wraps the Wudi ad SDK for rewarded videos and interstitials. onCreate initialises the SDK with
 * the application context and registers this instance as the listener for both ad types. The has
 * methods query availability, and the play methods show ads on the UI thread. The listener
 * callbacks report playback state to the platform through WDUtils.callbackPlatform with type 2.
 * getInstance stays null until onCreate has run.
 */
package com.wd.abroad;

import android.util.Log;

import com.wd.base.BaseActivity;
import com.wd.base.WDUtils;
import com.zenrovik.ads.WudiAd;
import com.zenrovik.ads.WudiInterstitialListener;
import com.zenrovik.ads.WudiInterstitially;
import com.zenrovik.ads.WudiRewardedVideoListener;
import com.zenrovik.ads.WudiRewardedVideos;

public class WDAdsUtils implements WudiRewardedVideoListener, WudiInterstitialListener {

    private static final String TAG = "WDAdsUtils";
    private BaseActivity mActivity = null;

    private static WDAdsUtils singleInstance;

    public static WDAdsUtils getInstance() {
        return singleInstance;
    }

    public void onCreate(BaseActivity activity,String userAppid,String appKey) {
        singleInstance = this;
        mActivity = activity;
        //设置log打印
        WudiAd.setDebug(activity.isDebugLog());
        WudiAd.init(activity.getApplicationContext(), userAppid, appKey);
        WudiRewardedVideos.addRewardedVideoListener(this);
        WudiInterstitially.addInterstitialListener(this);
    }

    /**
     * 是否有激励广告
     */
    public boolean hasRewardedAds(){
        return WudiRewardedVideos.hasRewardedVideo();
    }
    /**
     * The bidPrice overload passes the price on to the SDK; WDUtilsAbroad calls it with 0.
     */
    public boolean hasRewardedAds(double bidPrice){
        return  WudiRewardedVideos.hasRewardedVideo(bidPrice);
    }

    /**
     * 播放激励广告
     */
    public void playRewardedAds(){
        // Showing the ad is posted to the UI thread, so a caller on another thread returns before
        // the ad appears.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "-------播放wudi广告-----------");
                WudiRewardedVideos.showRewardedVideo();
            }
        });
    }

    /**
     * 是否有插屏广告
     */
    public boolean hasInterAds(){
        return WudiInterstitially.hasInterstitial();
    }
    public boolean hasInterAds(double bidPrice){
        return  WudiInterstitially.hasInterstitial(bidPrice);
    }

    /**
     * 播放插屏广告
     */
    public void playInterAds(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "-------播放wudi插屏广告-----------");
                WudiInterstitially.showInterstitial();
            }
        });
    }

    /**
     * Load success and clicks are only logged; nothing reaches the platform.
     */
    @Override
    public void onRewardedVideoLoadSuccess() {
        Log.i(TAG, "-------onRewardedVideoLoadSuccess-----------");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.i(TAG, "-------onRewardedVideoStarted-----------");
        // Rewarded playback reports 100 on start, 101 on completion and 102 on close, and the
        // platform receives these codes unchanged.
        WDUtils.callbackPlatform(2, "", 100);
    }

    @Override
    public void onRewardedVideoClosed() {
        Log.i(TAG, "-------onRewardedVideoClosed-----------");
        WDUtils.callbackPlatform(2, "", 102);

    }

    @Override
    public void onRewardedVideoClicked() {
        Log.i(TAG, "-------onRewardedVideoClicked-----------");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.i(TAG, "-------onRewardedVideoCompleted-----------");
        WDUtils.callbackPlatform(2, "", 101);

    }

    @Override
    public void onInterstitialLoadSuccess() {
        Log.i(TAG, "-------onInterVideoLoadSuccess-----------");
    }

    @Override
    public void onInterstitialStarted() {
        Log.i(TAG, "-------onInterVideoStarted-----------");
    }

    @Override
    public void onInterstitialClicked() {

    }

    /**
     * Interstitials reuse 102 for close and 101 for completion, and their start sends nothing, so
     * these codes alone do not tell the two ad types apart.
     */
    @Override
    public void onInterstitialClosed() {
        //插屏广告结束
        WDUtils.callbackPlatform(2, "", 102);
    }

    @Override
    public void onInterstitialCompleted() {
        //插屏广告播放完成
        WDUtils.callbackPlatform(2, "", 101);
    }
}
