// Stand-in for the Adjoe offerwall SDK: a failed payout. This stand-in's payouts don't fail.
package io.adjoe.sdk;

public class AdjoePayoutError {
    private int reason;

    public int getReason() {
        return reason;
    }
}
