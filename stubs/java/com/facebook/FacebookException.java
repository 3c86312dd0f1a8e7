// Stand-in for the Facebook SDK (FacebookException), written for this build.
package com.facebook;

/** An error of a Facebook login or request. */
public class FacebookException extends RuntimeException {
}
