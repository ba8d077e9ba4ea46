/*
 * Forwards analytics events to Firebase Analytics for the activity stored by onCreate.
 * postLogEvent logs a bare event name, and purchaseTrackEvent logs an "ecommerce_purchase" event
 * that carries a value.
 */
package com.wd.abroad;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wd.base.BaseActivity;

public class FireBaseUtils {

    private static FireBaseUtils singleInstance;
    private BaseActivity mActivity = null;

    public static FireBaseUtils getInstance() {
        return singleInstance;
    }

    // 在主程序中调用初始化的方法
    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;

    }

    public void postLogEvent(String eventName) {
        // 如果要快速使用事件统计的话，把log的事件在此处直接创建就可以了，脚本层面可以通过原生接口直接调用
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(mActivity);
        fa.logEvent(eventName, null);
    }

    //有价值的事件(结算)
    public void purchaseTrackEvent(float value) {
        // A value of 4.99 is sent as currency "USD" with value 4.99f; the currency is fixed no
        // matter what the caller paid in.
        Bundle params = new Bundle();
        params.putString("currency", "USD");
        params.putFloat("value", value);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity.getApplicationContext());
        Log.d("Firebase", "purchaseTrackEvent: " + value);
        mFirebaseAnalytics.logEvent("ecommerce_purchase", params);
    }

}
