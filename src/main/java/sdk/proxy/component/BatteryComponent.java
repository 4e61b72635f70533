/*
 * Keeps the latest battery percentage from system battery broadcasts and returns it as a string.
 * init registers a receiver for ACTION_BATTERY_CHANGED on the context, and each broadcast
 * recomputes batteryPercent. getBatteryLevel reads that field, so it returns "0" until a broadcast
 * has arrived.
 */
package sdk.proxy.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.utils.Params;

public class BatteryComponent extends ServiceComponent {
    private int batteryPercent = 0;
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            // The result is computed in double and then floored, so level 3 on a scale of 7 gives
            // floor(42.86) = 42.
            batteryPercent = (int) Math.floor(100.0 * level / scale);
            Debugger.i("battery level = " + batteryPercent);
        }
    };

    @Override
    public void init(Params params) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        getContext().registerReceiver(batteryReceiver, filter);
    }

    public String getBatteryLevel() {
        return String.valueOf(batteryPercent);
    }
}
