// Stand-in for the Adjoe offerwall SDK: thrown by calls made before init succeeded.
package io.adjoe.sdk;

public class AdjoeNotInitializedException extends AdjoeException {
    public AdjoeNotInitializedException() {
        super("not initialised");
    }
}
