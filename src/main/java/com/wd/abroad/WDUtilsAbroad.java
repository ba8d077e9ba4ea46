/*
 * Extends WDUtils with the overseas integrations by dispatching integer message codes from the
 * game to the Wudi ad, Firebase, Adjoe, notification and Facebook helpers. onHandleMessage handles
 * commands that return nothing, whose argument arrives in the "param" string of the message
 * Bundle. onHandleRetStringMessage answers queries with "Y" or "N". Each helper is reached through
 * its static getInstance and skipped when that returns null, so commands sent before the helper
 * exists are dropped without error. Among the lifecycle hooks, only resume does anything, and it
 * forwards to AdjoeUtils.OnResume.
 */
package com.wd.abroad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wd.base.BaseActivity;
import com.wd.base.WDUtils;
import com.wd.base.WDUtilsInterface;
import com.zenrovik.ads.WudiInterstitially;
import com.zenrovik.ads.WudiRewardedVideos;

public class WDUtilsAbroad extends WDUtils implements Handler.Callback {
        private static final String TAG = "WDUtilsJava";

    @Override
    public void start(WDUtilsInterface wdUtilsInterface) {
        super.start(wdUtilsInterface);
    }

    /**处理message,不需要返回值
     *
     * @param msg
     * @return
     */
    @Override
    protected boolean onHandleMessage(Message msg){
        int what = msg.what;
        Bundle bd = msg.getData();
        String buffer = bd.getString("param");

        // Codes 104 and 110 are consumed with no action, so they still return true; any unlisted
        // code returns false to signal it was not handled here.
        switch (what) {
            case 103://play wudi ad
                playWuDiAds();
                break;
            case 104:
                break;
            case 107://价值事件
                worthEvent(buffer);
                break;
            case 108://track event
                trackEvent(buffer);
                break;
            case 110:
                break;

            case 118://init wudi ad
                initWudiAds(buffer);
                break;

            case 125://登录Facebook
                loginFaceBook();
                break;
            case 143: {//播放插屏
                playWudiInterAds();
                break;
            }

            case 144: {//初始化积分墙
                initAdjoe(buffer);
                break;
            }

            case 146: {//打开积分墙
                openAdjoe();
                break;
            }

            case 147: {//打开通知
                openNotification();
                break;
            }

            default:
                return false;
        }
        return true;
    }

    /**处理message,需要返回值
     *
     * @param what
     * @param buffer
     * @return
     */
    @Override
    protected String onHandleRetStringMessage(int what, String buffer) {

        // Unknown query codes return null, which is distinct from the "N" answer.
        switch (what) {
            case 105: {//ad ready
                return isWuDiRewardVideoReady();
            }
            case 109: {//激励广告竞价
                return isLeastOneRewardVideoReady(buffer);
            }
            case 141: {//插屏广告有效
                return isWudiInterVideoReady();
            }
            case 142://插屏竞价
                return wudiInterBidding();
            case 145:
                return isAdjoeReady();
        }
        return null;
    }

    /*
    打开状态栏
     */
    private  void openNotification(){
        if(NotificationUtils.getInstance() != null){
            NotificationUtils.getInstance().startSentNotification();
        }

    }


    /**
     * 当前激励视频广告是否有竞价
     *
     * @param buffer
     * @return
     */
    public String isLeastOneRewardVideoReady(String buffer) {
        // Both a missing WDAdsUtils instance and no ad at bid price 0 give "N".
        boolean flag = WDAdsUtils.getInstance() != null && WDAdsUtils.getInstance().hasRewardedAds(0);
        if(flag) {
            return "Y";
        }else{
            return "N";
        }

    }

    /**
     * 事件统计
     *
     * @param eventName 事件名称
     */
    public void trackEvent(String eventName) {
        if (FireBaseUtils.getInstance() != null) {
            FireBaseUtils.getInstance().postLogEvent(eventName);
        }

    }

    //价值类型
    public void worthEvent(String buffer) {
        // Expects "<int>;<float>". "1;4.99" logs a purchase of 4.99, while "x;4.99" fails the
        // integer parse, which is caught, and nothing is logged. The integer is checked but never
        // used, and any other number of fields is ignored.
        String[] str = buffer.split(";");
        if (str.length == 2) {
            try {
                Integer.parseInt(str[0]);
                float money = Float.valueOf(str[1]);
                if (FireBaseUtils.getInstance() != null) {
                    FireBaseUtils.getInstance().purchaseTrackEvent(money);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //初始化
    private void initAdjoe(String buffer) {
        // Expects "userId;apiKey". Because split drops trailing empty fields, "user42;" yields one
        // field and is ignored, as is any buffer with more than one separator.
        String[] str = buffer.split(";");
        if (str.length == 2) {
            if (AdjoeUtils.getInstance() != null) {
                AdjoeUtils.getInstance().InitAdjoe(str[0], str[1]);
            }
        }
    }

    //积分墙是否可用
    public String isAdjoeReady() {
        // Either a missing AdjoeUtils instance or canShowOfferwall returning false gives "N".
        boolean loadAdjoe = AdjoeUtils.getInstance() != null && AdjoeUtils.getInstance().IsLoadAdjoe();
        if (loadAdjoe) {
            return "Y";
        } else {
            return "N";
        }
    }

    //显示积分墙
    public void openAdjoe() {
        if (AdjoeUtils.getInstance() != null) {
            AdjoeUtils.getInstance().ShowAdjoe();
        }

    }

    protected void loginFaceBook(){
        if(FaceBookUtils.getInstance() != null){
            FaceBookUtils.getInstance().loginFaceBook();
        }
    }

    /**
     * 播放激励广告
     */
    public void playWuDiAds() {
        if(WDAdsUtils.getInstance() != null){
            WDAdsUtils.getInstance().playRewardedAds();
        }
    }

    /**
     * 播放插屏广告
     */
    public void playWudiInterAds() {
        if(WDAdsUtils.getInstance() != null){
            WDAdsUtils.getInstance().playInterAds();
        }
    }

    /**
     * 当前激励视频广告是否有效
     *
     * @return
     */
    public String isWuDiRewardVideoReady() {
        if (WDAdsUtils.getInstance() != null && WDAdsUtils.getInstance().hasRewardedAds()) {
            return "Y";
        } else {
            return "N";
        }
    }

    /**
     * 当前插屏广告是否有效
     *
     * @return
     */
    public String isWudiInterVideoReady() {
        if (WDAdsUtils.getInstance() != null && WDAdsUtils.getInstance().hasInterAds()) {
            return "Y";
        } else {
            return "N";
        }
    }

    /**
     * 当前插屏广告是否有竞价
     *
     * @return
     */
    public String wudiInterBidding() {
        // Uses the same bid price of 0 as the rewarded bidding query, applied to interstitials.
        boolean hasInter = WDAdsUtils.getInstance() != null && WDAdsUtils.getInstance().hasInterAds(0);
        return hasInter ? "Y" : "N";
    }

    /**
     * 初始化无敌广告sdk
     */
    private void initWudiAds(String buffer) {
        String[] str = buffer.split(";");
        if (str.length == 2) {
            String userAppId = str[0];
            String appKey = str[1];
            // The SDK is initialised only once, so later 118 messages keep the first app id and
            // key and ignore their own.
            if (WDAdsUtils.getInstance() == null) {
                WDAdsUtils wdAdsUtils = new WDAdsUtils();
                // activityObj is inherited from WDUtils and is cast to BaseActivity, so it must be
                // one.
                wdAdsUtils.onCreate((BaseActivity) activityObj, userAppId, appKey);
            }
        }
        // Loading runs whenever an instance exists, even if this buffer was malformed, so a
        // repeated 118 message reloads both ad types with the existing configuration.
        if (WDAdsUtils.getInstance() != null) {
            WudiRewardedVideos.loadRewardedVideo();
            WudiInterstitially.loadInterstitial();
            Log.i(TAG, "-------加载无敌广告-----------");
        }
    }


    @Override
    protected void onActivityCreate() {

    }

    @Override
    protected void onActivityStart() {

    }

    @Override
    protected void onActivityResume() {
        // Resume is forwarded to AdjoeUtils, whose OnResume has an empty body.
        if (AdjoeUtils.getInstance() != null) {
            AdjoeUtils.getInstance().OnResume();
        }
    }

    @Override
    protected void onActivityPause() {

    }

    @Override
    protected void onActivityStop() {

    }

    @Override
    protected void onActivityDestory() {

    }
}
