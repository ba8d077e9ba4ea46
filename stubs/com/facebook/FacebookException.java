// Stand-in for Facebook's login: a failed login. This stand-in's logins don't fail.
package com.facebook;

public class FacebookException extends RuntimeException {
}
