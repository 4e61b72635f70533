// Stand-in for Firebase's FirebaseApp: initializeApp keeps the one app of the process (no Google services here).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp app;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp();
        }
        return app;
    }
}
