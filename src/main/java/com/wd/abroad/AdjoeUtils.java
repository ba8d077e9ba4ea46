/*
 * Bridges the game to the Adjoe offerwall SDK. InitAdjoe initialises the SDK for a user and
 * registers an offerwall listener, and a successful initialisation schedules DoPayOut one second
 * later. DoPayOut reports payouts above zero coins through WDUtils.callbackPlatform. IsLoadAdjoe
 * and ShowAdjoe check for and open the offerwall, and report show failures to the Unity object
 * "Global". Every method uses the activity stored by onCreate, so onCreate must run first, and
 * getInstance returns null until it has.
 */
package com.wd.abroad;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;
import com.wd.base.BaseActivity;
import com.wd.base.WDUtils;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;
import io.adjoe.sdk.AdjoeInitialisationListener;
import io.adjoe.sdk.AdjoeNotInitializedException;
import io.adjoe.sdk.AdjoeOfferwallListener;
import io.adjoe.sdk.AdjoePayoutError;
import io.adjoe.sdk.AdjoePayoutListener;

public class AdjoeUtils {
    public final static String TAG = "Adjoe";

    /**
     * Set by onCreate to the instance it runs on, so a later onCreate replaces it and getInstance
     * returns the most recently created instance.
     */
    private static AdjoeUtils singleInstance;
    private BaseActivity mActivity = null;

    // 初始化参数
    private String key = "";
    private String userId = "";

    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class, so the
     * delayed payout runs on that thread.
     */
    private static final Handler handler = new Handler();

    public static AdjoeUtils getInstance() {
        return singleInstance;
    }

    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;
    }

    public void OnResume() {
    }

    public void InitAdjoe(String userId, String apiKey) {
        this.userId = userId;
        key = apiKey;
        // An empty userId skips both initialisation and the offerwall listener, leaving the SDK
        // untouched.
        if (userId.length() > 0) {
            Log.d(TAG, "WD___积分墙开始初始化:" + apiKey);

            Adjoe.Options options = new Adjoe.Options()
                    .setUserId(userId);

            Adjoe.init(mActivity, key, options, new AdjoeInitialisationListener() {
                @Override
                public void onInitialisationFinished() {
                    Log.d(TAG, "积分墙初始化成功");
                    // Payout waits 1000 ms after initialisation reports success; a DoPayOut made
                    // before initialisation has finished ends in the AdjoeNotInitializedException
                    // branch instead.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            DoPayOut();
                        }
                    }, 1000);

                }

                @Override
                public void onInitialisationError(Exception e) {
                    Log.d(TAG, "积分墙初始化失败:" + e.getMessage());
                }
            });

            Adjoe.setOfferwallListener(new AdjoeOfferwallListener() {
                @Override
                public void onOfferwallOpened(String s) {
                    Log.d(TAG, "open Adjoe");
                }

                @Override
                public void onOfferwallClosed(String s) {
                    Log.d(TAG, "close Adjoe");
                }
            });
        }
    }

    public void DoPayOut() {
        try {
            Adjoe.doPayout(mActivity,
                    new AdjoePayoutListener() {
                        @Override
                        public void onPayoutExecuted(int coins) {
                            // 获取奖励的金币: coins
                            Log.d(TAG, "get reward" + coins);
                            // Only positive coin counts are forwarded, so 250 coins becomes
                            // callbackPlatform(3, "250", 148), while zero coins are logged but not
                            // reported.
                            if (coins > 0) {
                                WDUtils.callbackPlatform(3, String.valueOf(coins), 148);
                            }

                        }

                        @Override
                        public void onPayoutError(AdjoePayoutError adjoePayoutError) {
                            // Error while retrieving the reward
                            // 获取奖励失败
                            Log.d(TAG, "获取失败" + adjoePayoutError.getReason());
                        }
                    }
            );
        }
        catch (AdjoeNotInitializedException e) {

        }
    }

    public boolean IsLoadAdjoe() {
        return Adjoe.canShowOfferwall(mActivity);
    }

    public void ShowAdjoe() {
        // When canShowOfferwall returns false, nothing happens and no failure message is sent to
        // Unity.
        if (IsLoadAdjoe()) {
            Intent intent = null;
            try {
                intent = Adjoe.getOfferwallIntent(mActivity);
                safedkStartActivity(mActivity,intent);
            } catch (AdjoeNotInitializedException e) {
                // Show failures reach the AdjoeShowFailed method of the Unity object "Global" as a
                // reason string.
                UnityPlayer.UnitySendMessage("Global", "AdjoeShowFailed", "you have not initialized the adjoe SDK");
            } catch (AdjoeException e) {
                UnityPlayer.UnitySendMessage("Global", "AdjoeShowFailed", e.getMessage());
            }
        }
    }

    public void SendTeaserShown() {
        try {
            Adjoe.sendUserEvent(mActivity, 14, null);
        }catch (AdjoeNotInitializedException e) {
            Log.d(TAG, "积分墙发送TeaserShown事件失败:" + e.getMessage());
        }
    }

    public static void safedkStartActivity(BaseActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/wd/base/BaseActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped after the log line, so startActivity is only reached with a
        // real intent.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
