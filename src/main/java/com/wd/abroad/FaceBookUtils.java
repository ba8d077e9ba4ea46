/*
 * Wraps the Facebook LoginManager so the game can start a login and learn its outcome through
 * WDUtils.callbackPlatform. onCreate must run before any login: it publishes the instance for
 * getInstance, keeps the activity that loginFaceBook passes on, and registers the callback that
 * turns each outcome into a platform call.
 */
package com.wd.abroad;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.wd.base.BaseActivity;
import com.wd.base.WDUtils;

import java.util.Arrays;

/**
 * Logs in with Facebook and reports through WDUtils.callbackPlatform, type 1: code 126 with the
 * user id, or 127 with "" when the login is cancelled or fails.
 */
public class FaceBookUtils {

    /**
     * Set only by onCreate, so getInstance returns null until MainActivity's onCreate has run, and
     * afterwards returns the latest instance to run onCreate.
     */
    private static FaceBookUtils singleInstance;
    private BaseActivity mActivity = null;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static FaceBookUtils getInstance() {
        return singleInstance;
    }

    // 在主程序中调用初始化的方法
    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;
        // Cancel and error both report 127 with an empty param, so the game cannot tell the two
        // apart.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                WDUtils.callbackPlatform(1, loginResult.getAccessToken().getUserId(), 126);
            }

            @Override
            public void onCancel() {
                WDUtils.callbackPlatform(1, "", 127);
            }

            @Override
            public void onError(FacebookException e) {
                WDUtils.callbackPlatform(1, "", 127);
            }
        });
    }

    public void loginFaceBook() {
        // Only the public_profile read permission is requested; the outcome arrives through the
        // callback registered in onCreate, not as a return value.
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile"));
    }
}
