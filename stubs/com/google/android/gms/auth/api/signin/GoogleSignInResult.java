// Stand-in for Google Play services' GoogleSignInResult (a type the code only names).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
}
