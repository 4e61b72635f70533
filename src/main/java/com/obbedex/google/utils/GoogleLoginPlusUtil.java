/*
 * Drives Google Sign-In for one Activity through a process-wide singleton. initGoogleLogin stores
 * the Activity and builds a sign-in client that asks for e-mail and an ID token. signIn checks
 * Play services and launches the sign-in screen with request code 9001. The host Activity must
 * pass its onActivityResult here so the returned account becomes a callback. The Activity, client
 * and callback are shared instance state, so initGoogleLogin must run before signIn, and signIn
 * before the result arrives. Failures are logged and reported through AcquisitionTools with tag
 * "callgooglelogin" and code "105".
 */
package com.obbedex.google.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.utils.google.GoogleLoginCallBack;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleLoginPlusUtil {

    private static final String TAG = "GoogleLoginPlusUtil";
    /**
     * Server client id for the ID token request; if still empty on initGoogleLogin it is read from
     * AppInfoData, so a value set beforehand takes precedence.
     */
    public String mClientId = "";

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private Activity mActivity = null;

    private GoogleLoginCallBack googleLoginCallBack;
    /**
     * Created lazily in the synchronized getInstance, so every caller shares one Activity, client
     * and callback.
     */
    private static GoogleLoginPlusUtil mGooglePlusUtil;
    private GoogleSignInClient mGoogleSignInClient;

    public static synchronized GoogleLoginPlusUtil getInstance() {
        if (mGooglePlusUtil == null) {
            mGooglePlusUtil = new GoogleLoginPlusUtil();
        }
        return mGooglePlusUtil;
    }

    public void initGoogleLogin(Activity activity) {
        LogProxy.d(TAG, "googleApiClient init");
        this.mActivity = activity;
        if (TextUtils.isEmpty(mClientId)) {
            mClientId = AppInfoData.getGoogleServerClientId();
        }
        LogProxy.d(TAG, "clientId=" + mClientId);
        // With no id no client is built, so a later signIn stops at its null-client check.
        if (TextUtils.isEmpty(mClientId)) {
            LogProxy.d(TAG, "clientId is null");
            return;
        }

        // Build a GoogleSignInClient that requests the e-mail and an ID token for the server client id.
        mGoogleSignInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestIdToken(mClientId)
                        .build());
    }

    public void onStart(@NonNull Context context) {
        // Only logs whether a signed-in account is cached; it neither signs in nor calls the
        // callback.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            LogProxy.d(TAG, "has login ");
        }
    }

    /**
     * This and onDestroy only write a log line; neither touches the sign-in client.
     */
    public void onStop() {
        LogProxy.i(TAG, "onStop : mGoogleApiClient.disconnect");
    }

    public void onDestroy() {
        LogProxy.i(TAG,
                "onDestroy : mGoogleApiClient.clearDefaultAccountAndReconnect");
    }

    /**
     * Must be called from the host Activity's onActivityResult; only 9001, the code signIn
     * launches with, is handled and every other code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 9001) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        LogProxy.d(TAG, "handleSignInResult:" + task.isSuccessful());
        if (task.isSuccessful()) {
            try {
                // Signed in successfully.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Logs only whether a token exists, never the token itself.
                LogProxy.i(TAG, "handleSignInResult : acc = " + (account.getIdToken() != null));
                String idToken = account.getIdToken();
                // A null or empty token ends here without calling either the success or the fail
                // callback.
                if (idToken != null && !idToken.equals("")) {
                    googleLoginCallBack.onGoogleLoginSuccess(idToken);
                }
            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                LogProxy.d(TAG, "signInResult:failed code=" + e.getStatusCode());
                // An ApiException is reported with its status code as the detail value; no fail
                // callback is given to the caller on this path.
                AcquisitionTools.getInstance().collectNetWorkError(
                        mActivity,
                        "callgooglelogin",
                        "105",
                        String.valueOf(e.getStatusCode()),
                        e.getMessage()
                );
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                LogProxy.d(TAG, "handleSignInResult error");
            }
        } else {
            try {
                // Wrapped so an exception thrown from the callback does not skip the error report
                // below.
                googleLoginCallBack.onGoogleLoginFail(task.getException().getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AcquisitionTools.getInstance().collectNetWorkError(
                    mActivity,
                    "callgooglelogin",
                    "105",
                    "",
                    task.getException().getMessage()
            );
            LogProxy.d(TAG, "handleSignInResult: failed = " + task.getException().getMessage());
        }
    }

    public void signIn(GoogleLoginCallBack callBack) {
        // Stored before the checks, so the previous callback is replaced even when sign-in does
        // not start.
        this.googleLoginCallBack = callBack;
        if (mActivity == null || mGoogleSignInClient == null) {
            LogProxy.d(TAG, "please initGoogleLogin first");
            return;
        }
        // If services are missing and the user cannot fix it, nothing is launched and the callback
        // is never called.
        boolean checkPlayService = checkPlayServices();
        if (!checkPlayService) {
            return;
        }

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The request code must match the check in onActivityResult.
        mActivity.startActivityForResult(signInIntent, 9001);
    }

    public void signOut() {
        if (mGoogleSignInClient != null) {
            // Sign-out runs asynchronously, with the listener bound to mActivity's lifecycle.
            mGoogleSignInClient.signOut().addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    task.isSuccessful();
                }
            });
        }
    }

    /**
     * 检查Google服务
     */
    private boolean checkPlayServices() {
        try {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int resultCode = api.isGooglePlayServicesAvailable(mActivity);
            // A resolvable error shows the Play services dialog with request code 9000 and still
            // returns true; only a non-resolvable code returns false. An exception during the
            // check is swallowed and also returns true.
            if (resultCode != ConnectionResult.SUCCESS) {
                if (api.isUserResolvableError(resultCode)) {
                    api.getErrorDialog(mActivity, resultCode,
                            PLAY_SERVICES_RESOLUTION_REQUEST).show();
                } else {
                    Log.i(TAG, "This device is not supported.");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 检查Google Play Service
     */
    public boolean checkGoogleServices(Activity context) {
        // Shows no dialog, unlike checkPlayServices: true only when the status is SUCCESS, false
        // for any other code or an exception.
        boolean showDialog = false;
        try {
            GoogleApiAvailability api = GoogleApiAvailability.getInstance();
            int resultCode = api.isGooglePlayServicesAvailable(context);
            if (resultCode == ConnectionResult.SUCCESS) {
                showDialog = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return showDialog;
    }

}
