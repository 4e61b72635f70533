/*
 * Registers the "android_rt_common" plugin with PluginFactory under its mediator class name, then
 * registers a table that maps incoming event names to method names on that mediator, so a caller's
 * event string resolves to a mediator method. registerRelated registers nothing.
 */
package sdk.proxy.gen;

import gf.roundtable.util.PluginFactory;

import java.util.HashMap;
import java.util.Map;

public class android_rt_common_bind_plugin {
    public static void registerPlugin() {
PluginFactory.putPluginWithTitle("android_rt_common","sdk.proxy.mediator.BJMRTMediator");
    }

    public static void registerEvents() {
        Map<String, String> data=new HashMap<String, String>();

data.put("event_statistic", "eventStatistic");
data.put("doCheckRequisitePermissions", "checkRequisitePermissions");
data.put("doCheckPermissions", "checkPermissions");
data.put("HasRequisiteSelfPermissions", "gameHasRequisiteSelfPermissions");
data.put("HasSelfPermissions", "gameHasSelfPermissions");
data.put("Gaid", "getGaid");
data.put("GameArea", "setGameArea");
data.put("PackageName", "getPackageName");
data.put("Resolution", "getResolution");
data.put("SdkRegion", "getSdkRegion");

        // Uses the same title as registerPlugin so the event table is stored under the same plugin
        // key.
        PluginFactory.putPluginWithEvents("android_rt_common",data);
    }

    public static void registerRelated() {
    }
}
