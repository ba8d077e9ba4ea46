// Stand-in for the Adjoe offerwall SDK: its checked exception.
package io.adjoe.sdk;

public class AdjoeException extends Exception {
    public AdjoeException(String message) {
        super(message);
    }
}
