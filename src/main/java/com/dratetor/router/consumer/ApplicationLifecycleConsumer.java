/*
 * Wraps the Application lifecycle callbacks as Consumer objects for ServiceComponent, following
 * the same pattern as the activity consumers but with event codes 0 to 5. Factories store the
 * callback arguments, and accept sets the code with setCurrentEvent and then calls the matching
 * component method. Exceptions are caught for each component separately: an error toast is shown
 * first, then the error is reported through Util.
 */
package com.dratetor.router.consumer;

import android.content.Context;
import android.content.res.Configuration;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.utils.Params;

public class ApplicationLifecycleConsumer {

    /**
     * Application oncreate 生命周期
     * @return
     */
    public OnCreate newOnCreate() {
        return new OnCreate();
    }

    /**
     * Has no fields; the component's Params come from the component itself.
     */
    public class OnCreate implements Consumer<ServiceComponent> {
        public OnCreate() {
        }

        @Override
        public void accept(ServiceComponent moduleAdapter) {
            try {
                moduleAdapter.setCurrentEvent(0);
                // The params are read under component.params, the same key used by the activity
                // and init consumers. A value that is not a Params makes the cast throw, and the
                // catch handles it.
                moduleAdapter.initApplication((Params)moduleAdapter.getParams("component.params"));
            } catch (Exception e) {
                Util.toastError();
                Util.sendErrorMessageWithNkt(e);
            }
        }
    }

    /**
     *  Application attachBaseContext 生命周期
     * @param base
     * @return
     */
    public AttachBaseContext newAttachBaseContext(Context base) {
        return new AttachBaseContext(base);
    }

    public class AttachBaseContext implements Consumer<ServiceComponent> {
        /**
         * Android calls attachBaseContext before Application.onCreate, yet this code is 1 while
         * OnCreate's is 0, so the codes do not reflect call order.
         */
        private Context context;

        public AttachBaseContext(Context context) {
            this.context = context;
        }

        @Override
        public void accept(ServiceComponent moduleAdapter) {
            try {
                moduleAdapter.setCurrentEvent(1);
                moduleAdapter.attachBaseContext(context);
            } catch (Exception e) {
                Util.toastError();
                Util.sendErrorMessageWithNkt(e);
            }
        }
    }

    /**
     * Application onConfigurationChanged 生命周期
     * @param newConfig
     * @return
     */
    public OnConfigurationChanged newOnConfigurationChanged(Configuration newConfig) {
        return new OnConfigurationChanged(newConfig);
    }

    public class OnConfigurationChanged implements Consumer<ServiceComponent> {
        private Configuration newConfig;

        public OnConfigurationChanged(Configuration newConfig) {
            this.newConfig = newConfig;
        }

        @Override
        public void accept(ServiceComponent moduleAdapter) {
            try {
                moduleAdapter.setCurrentEvent(2);
                // Calls onApplicationConfigurationChanged rather than onConfigurationChanged,
                // which keeps it apart from the activity-level handler on the same component.
                moduleAdapter.onApplicationConfigurationChanged(newConfig);
            } catch (Exception e) {
                Util.toastError();
                Util.sendErrorMessageWithNkt(e);
            }
        }
    }

    /**
     * Application onLowMemory 生命周期
     * @return
     */
    public OnLowMemory newOnLowMemory() {
        return new OnLowMemory();
    }

    public class OnLowMemory implements Consumer<ServiceComponent> {
        public OnLowMemory() {
        }

        @Override
        public void accept(ServiceComponent moduleAdapter) {
            try {
                moduleAdapter.setCurrentEvent(3);
                moduleAdapter.onLowMemory();
            } catch (Exception e) {
                Util.toastError();
                Util.sendErrorMessageWithNkt(e);
            }
        }
    }

    /**
     * Application onTerminate 生命周期
     * @return
     */
    public OnTerminate newOnTerminate() {
        return new OnTerminate();
    }

    public class OnTerminate implements Consumer<ServiceComponent> {
        public OnTerminate() {
        }

        @Override
        public void accept(ServiceComponent moduleAdapter) {
            try {
                moduleAdapter.setCurrentEvent(4);
                moduleAdapter.onTerminate();
            } catch (Exception e) {
                Util.toastError();
                Util.sendErrorMessageWithNkt(e);
            }
        }
    }

    /**
     * Application onTrimMemory 生命周期
     * @param level
     * @return
     */
    public OnTrimMemory newOnTrimMemory(int level) {
        return new OnTrimMemory(level);
    }

    public class OnTrimMemory implements Consumer<ServiceComponent> {
        /**
         * The trim level from Application.onTrimMemory, passed unchanged.
         */
        private int level;

        public OnTrimMemory(int level) {
            this.level = level;
        }

        @Override
        public void accept(ServiceComponent moduleAdapter) {
            try {
                moduleAdapter.setCurrentEvent(5);
                moduleAdapter.onTrimMemory(level);
            } catch (Exception e) {
                Util.toastError();
                Util.sendErrorMessageWithNkt(e);
            }
        }
    }
}
