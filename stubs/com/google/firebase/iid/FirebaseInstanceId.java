// Stand-in for Firebase's instance id (firebase-iid): holds the device's push token, which a caller (the device's
// side in tests and the example) sets; null until then, as before Firebase has issued one.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private volatile String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
