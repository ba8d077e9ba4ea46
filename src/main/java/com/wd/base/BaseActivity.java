/*
 * Exposes the current activity to WDUtils and relays every lifecycle step to the started WDUtils
 * subclass. onCreate stores the activity in running, which WDUtils.start reads as activityObj, so
 * the activity must be created before start is called. Each override calls super first, then the
 * matching hook only when WDUtils.started is non-null, so steps taken before start are dropped.
 */
package com.wd.base;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

/**
 * The game's activity. It is what WDUtils.start takes as activityObj, and it forwards each
 * lifecycle step to the started WDUtils.
 */
public class BaseActivity extends Activity {

    /**
     * Package-private and static; it holds the most recently created instance and is not cleared
     * in onDestroy.
     */
    static BaseActivity running;

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application flags.
     */
    public boolean isDebugLog() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = this;
        if (WDUtils.started != null) {
            WDUtils.started.onActivityCreate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (WDUtils.started != null) {
            WDUtils.started.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WDUtils.started != null) {
            WDUtils.started.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (WDUtils.started != null) {
            WDUtils.started.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (WDUtils.started != null) {
            WDUtils.started.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (WDUtils.started != null) {
            WDUtils.started.onActivityDestory();
        }
    }
}
