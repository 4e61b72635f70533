/*
 * Returns a new Handler bound to the main Looper on each call.
 */
package gf.roundtable.event;

import android.os.Handler;
import android.os.Looper;

public class AndroidSchedulers {

    public static Handler mainThread(){
        return new Handler(Looper.getMainLooper());
    }

}
