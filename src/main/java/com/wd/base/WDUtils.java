package com.wd.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The game creates a subclass, calls start, then sends coded messages from its own thread.
 * sendMessage hands them to the main thread's onHandleMessage; sendRetStringMessage answers at once
 * through onHandleRetStringMessage. BaseActivity forwards its lifecycle to the started instance.
 */
public abstract class WDUtils implements Handler.Callback {

    static WDUtils started;
    private static WDUtilsInterface platform;

    protected Activity activityObj;
    private Handler handler;

    public void start(WDUtilsInterface wdUtilsInterface) {
        platform = wdUtilsInterface;
        activityObj = BaseActivity.running;
        handler = new Handler(Looper.getMainLooper(), this);
        started = this;
    }

    public static void callbackPlatform(int type, String param, int code) {
        if (platform != null) {
            platform.callbackPlatform(type, param, code);
        }
    }

    public void sendMessage(int what, String param) {
        Message msg = handler.obtainMessage(what);
        Bundle bd = new Bundle();
        bd.putString("param", param);
        msg.setData(bd);
        handler.sendMessage(msg);
    }

    public String sendRetStringMessage(int what, String param) {
        return onHandleRetStringMessage(what, param);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return onHandleMessage(msg);
    }

    protected abstract boolean onHandleMessage(Message msg);

    protected abstract String onHandleRetStringMessage(int what, String buffer);

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityResume();

    protected abstract void onActivityPause();

    protected abstract void onActivityStop();

    protected abstract void onActivityDestory();
}
