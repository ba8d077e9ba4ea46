// Stand-in for the Adjoe offerwall SDK (an ad service, not available here). It is initialised for
// the application that called init with a non-empty key, and pays out the coins earned since the
// last payout. It has no offerwall screen of its own, so coins come only from earnCoins.
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Adjoe {
    private static final String TAG = "Adjoe";
    private static Context initialisedFor;
    private static int earned;

    public static class Options {
        private String userId;

        public Options setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }

    public static void init(Context context, String apiKey, Options options, AdjoeInitialisationListener listener) {
        if (apiKey.isEmpty()) {
            listener.onInitialisationError(new AdjoeException("no api key"));
            return;
        }
        initialisedFor = context.getApplicationContext();
        Log.i(TAG, "initialised for user " + options.userId);
        listener.onInitialisationFinished();
    }

    /** No screen opens or closes here, so the listener is never called. */
    public static void setOfferwallListener(AdjoeOfferwallListener listener) {
    }

    public static boolean canShowOfferwall(Context context) {
        return initialisedFor == context.getApplicationContext();
    }

    private static void checkInitialised(Context context) throws AdjoeNotInitializedException {
        if (!canShowOfferwall(context)) {
            throw new AdjoeNotInitializedException();
        }
    }

    public static Intent getOfferwallIntent(Context context) throws AdjoeException {
        checkInitialised(context);
        return new Intent("io.adjoe.sdk.OFFERWALL").setPackage(context.getPackageName());
    }

    public static void doPayout(Context context, AdjoePayoutListener listener) throws AdjoeNotInitializedException {
        checkInitialised(context);
        int coins = earned;
        earned = 0;
        listener.onPayoutExecuted(coins);
    }

    public static void sendUserEvent(Context context, int type, Object payload) throws AdjoeNotInitializedException {
        checkInitialised(context);
        Log.i(TAG, "user event " + type);
    }

    /** Test-only: the user earns coins on the offerwall. */
    public static void earnCoins(int coins) {
        earned += coins;
    }
}
