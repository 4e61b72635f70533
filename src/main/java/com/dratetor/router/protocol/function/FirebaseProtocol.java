/*
 * Declares login, registration, level and tutorial start and end calls, plus
 * firebaseTrackSelfDefine, which takes a string and an Android Bundle.
 */
package com.dratetor.router.protocol.function;

import android.os.Bundle;

public interface FirebaseProtocol {

    void firebaseLogin(String method);

    void firebaseRegister(String method);

    void firebaseTrackSelfDefine(String str, Bundle bundle);

    void firebaseLevelEvent(String params);

    void firebaseLevelStart();

    void firebaseLevelEnd();

    void firebaseTutorialStart();

    void firebaseTutorialEnd();

}
