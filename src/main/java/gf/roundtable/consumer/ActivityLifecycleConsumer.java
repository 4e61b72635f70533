/*
 * Replays an Activity's onCreate to a plugin: accept hands the stored Activity to the plugin's
 * onCreate, then reports the plugin's title with the tag onCreate to CheckTool.nktCheck.
 */
package gf.roundtable.consumer;

import android.app.Activity;

import gf.roundtable.event.consumer.Consumer;
import gf.roundtable.util.CheckTool;

import sdk.protocol.IActivityLifecycleProtocol;
import sdk.protocol.base.RTBasePlugin;
import com.dratetor.router.utils.Params;

public class ActivityLifecycleConsumer {

    public class OnCreateConsumer implements Consumer<IActivityLifecycleProtocol>{

        private Activity activity;
        private Params params;

        public OnCreateConsumer(Activity activity, Params params) {
            this.activity = activity;
            this.params = params;
        }

        @Override
        public void accept(IActivityLifecycleProtocol protocol) {
            protocol.onCreate(activity);
            // Throws ClassCastException unless the plugin also extends RTBasePlugin.
            CheckTool.nktCheck(((RTBasePlugin)protocol).getTitle(), "onCreate", "");
        }
    }
}
