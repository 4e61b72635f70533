// Stand-in for the Facebook Android SDK's FacebookException.
package com.facebook;

public class FacebookException extends RuntimeException {
}
