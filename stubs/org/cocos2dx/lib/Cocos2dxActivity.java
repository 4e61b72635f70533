// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity in the engine's Java library).
// No engine runs here: the GL thread is one background thread, and runOnGLThread queues the runnable on it.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {

    private static final ExecutorService GL_THREAD = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "GLThread"));

    public void runOnGLThread(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }

    public void runOnGLThreadSafe(Runnable runnable) {
        GL_THREAD.execute(runnable);
    }
}
