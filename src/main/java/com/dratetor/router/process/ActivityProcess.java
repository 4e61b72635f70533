/*
 * Stores an ActivityInfo built from initString under the key pluralityString in the shared
 * ActivityPool; the throwing constructor keeps the class static-only.
 */
package com.dratetor.router.process;

import com.dratetor.router.pool.ActivityPool;

public class ActivityProcess {
    private ActivityProcess(){
        throw new IllegalStateException();
    }

    public synchronized static void initActivity(String pluralityString, String initString) {
        ActivityPool.getInstance().putActivity(pluralityString, new ActivityPool().new ActivityInfo(initString, null));
    }
}
