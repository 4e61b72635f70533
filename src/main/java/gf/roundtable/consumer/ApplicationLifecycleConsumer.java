/*
 * One Consumer per Application callback, so an Observable can push each plugin through it.
 * Arguments such as the new Configuration, trim level or base Context are captured at
 * construction, and every plugin that accept receives gets that same value. The classes are inner,
 * not static, so they must be created from an ApplicationLifecycleConsumer instance, as in
 * outer.new OnTrimMemory(level).
 */
package gf.roundtable.consumer;

import android.content.Context;
import android.content.res.Configuration;

import gf.roundtable.event.consumer.Consumer;

import sdk.protocol.IApplicationLifecycleProtocol;
import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTGlobal;

public class ApplicationLifecycleConsumer {

    /**
     * Read once when the outer object is built; every inner OnCreate made from that object shares
     * it.
     */
    private RTGlobal mGlobal = RTGlobal.getInstance();

    /**
     * Looks up this plugin's parameters in the global SDK map by its title and hands them to
     * initApplication. The plugin must also implement IApplicationLifecycleProtocol, or the cast
     * throws ClassCastException.
     */
    public class OnCreate implements Consumer<RTBasePlugin> {

        @Override
        public void accept(RTBasePlugin protocol) {
            ((IApplicationLifecycleProtocol)protocol).initApplication(mGlobal.getSdkMapParams().get(protocol.getTitle()));
        }

    }

    public class OnConfigurationChanged implements Consumer<IApplicationLifecycleProtocol> {

        private Configuration newConfig;

        public OnConfigurationChanged(Configuration mnewConfig) {
            this.newConfig = mnewConfig;
        }

        @Override
        public void accept(IApplicationLifecycleProtocol protocol) {
            protocol.onApplicationConfigurationChanged(newConfig);
        }

    }

    public class OnLowMemory implements Consumer<IApplicationLifecycleProtocol> {

        @Override
        public void accept(IApplicationLifecycleProtocol protocol) {
            protocol.onLowMemory();
        }

    }

    public class OnTerminate implements Consumer<IApplicationLifecycleProtocol> {

        @Override
        public void accept(IApplicationLifecycleProtocol protocol) {
            protocol.onTerminate();
        }

    }

    public class OnTrimMemory implements Consumer<IApplicationLifecycleProtocol> {

        private int level;

        public OnTrimMemory(int level) {
            this.level = level;
        }

        @Override
        public void accept(IApplicationLifecycleProtocol protocol) {
            protocol.onTrimMemory(level);
        }

    }

    public class AttachBaseContext implements Consumer<IApplicationLifecycleProtocol> {

        private Context context;

        public AttachBaseContext(Context mcontext) {
            this.context = mcontext;
        }

        @Override
        public void accept(IApplicationLifecycleProtocol protocol) {
            protocol.attachBaseContext(context);
        }

    }
}
