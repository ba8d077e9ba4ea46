// Stand-in for Facebook's login: the signed-in user. There is no account here, so only a test's
// own setCurrentAccessToken signs a user in.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getUserId() {
        return userId;
    }
}
