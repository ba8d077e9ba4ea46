// Stand-in for Facebook's login (a sign-in service, not available here): the handle a login
// callback is registered with.
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
