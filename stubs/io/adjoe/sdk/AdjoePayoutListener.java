// Stand-in for the Adjoe offerwall SDK: how a payout reports.
package io.adjoe.sdk;

public interface AdjoePayoutListener {
    void onPayoutExecuted(int coins);

    void onPayoutError(AdjoePayoutError error);
}
