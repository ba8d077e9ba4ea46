// Stand-in for Facebook's login (a sign-in service, not available here): a login succeeds with
// the signed-in user, and is cancelled when nobody is signed in.
package com.facebook.login;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        Log.i("FacebookLogin", "login " + permissions + (token == null ? ": cancelled" : ": " + token.getUserId()));
        if (token == null) {
            callback.onCancel();
        } else {
            callback.onSuccess(new LoginResult(token));
        }
    }
}
