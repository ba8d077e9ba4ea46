// Stand-in for the Adjoe offerwall SDK: how init reports.
package io.adjoe.sdk;

public interface AdjoeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception e);
}
