// Stand-in for Google Play services' GoogleSignIn. No Google account is on this device: the sign-in screen's answer
// is "cancelled" (status 12501) unless a caller has handed an account in (signIn), whose id token it then gives back.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {

    static GoogleSignInAccount signedIn;
    private static GoogleSignInAccount handed;

    /** Hands the sign-in screen an account (its id token) to choose. */
    public static void signIn(String idToken) {
        handed = idToken == null ? null : new GoogleSignInAccount(idToken);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (handed == null) {
            return Task.forException(new ApiException(12501, ""));
        }
        signedIn = handed;
        return Task.forResult(handed);
    }
}
