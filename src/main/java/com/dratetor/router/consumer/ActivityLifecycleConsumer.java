/*
 * Wraps each Android activity lifecycle callback in a Consumer of ServiceComponent, so that one
 * callback can be applied to each component passed to accept. A factory method stores the
 * callback's arguments in fields of a small inner object. accept then sets a distinct event code
 * on the component with setCurrentEvent, from 100 for create up to 111 for resume, and forwards
 * the call. Only the create path uses shared state: it stores the activity in the ProxyPool
 * singleton and reads the context back from there. Every accept catches Exception, reports it
 * through Util and shows an error toast, so a failing component does not throw to the caller.
 */
package com.dratetor.router.consumer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

public class ActivityLifecycleConsumer {

    /**
     * 创建
     * @return
     */
    public OnCreate newOnCreate(Activity activity) {
        // The inner classes are non-static, so each object returned by these factories keeps a
        // reference to this outer instance.
        return new OnCreate(activity);
    }

    public class OnCreate implements Consumer<ServiceComponent> {
        /**
         * May be null; accept then keeps whatever context ProxyPool already holds.
         */
        private Activity activity;

        public OnCreate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                if (activity != null) {
                    // Because the activity is stored first, the onCreate call below receives this
                    // activity; with a null activity it receives the context stored by an earlier
                    // call.
                    ProxyPool.getInstance().setContext(activity);
                }
                // The code is set before the callback is invoked, so it is already in place while
                // onCreate runs.
                serviceComponent.setCurrentEvent(100);
                // The stored context is cast to Activity and the parameters are read under the key
                // component.params. If the context is not an Activity or the value is not a
                // Params, the cast throws, the catch handles it and onCreate is skipped.
                serviceComponent.onCreate((Activity)ProxyPool.getInstance().getContext(), (Params)serviceComponent.getParams("component.params"));
            } catch (Exception e) {
                // In this class the error is reported before the toast; the Application consumers
                // toast first and then report.
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 返回结果
     * @param requestCode
     * @param resultCode
     * @param data
     * @return
     */
    public OnActivityResult newOnActivityResult(int requestCode, int resultCode, Intent data) {
        return new OnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the three values from the activity result so they can be passed unchanged to each
     * component.
     */
    public class OnActivityResult implements Consumer<ServiceComponent> {
        private int requestCode;
        private int resultCode;
        /**
         * May be null, which Android allows for activity results; it is passed through as is.
         */
        private Intent data;

        public OnActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(101);
                serviceComponent.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 创建
     * @return
     */
    public OnNewIntent newOnNewIntent(Intent intent) {
        return new OnNewIntent(intent);
    }

    public class OnNewIntent implements Consumer<ServiceComponent> {
        private Intent intent;

        public OnNewIntent(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(102);
                serviceComponent.onNewIntent(intent);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 横竖切换
     * @param newConfig
     * @return
     */
    public OnConfigurationChanged newOnConfigurationChanged(Configuration newConfig) {
        return new OnConfigurationChanged(newConfig);
    }

    /**
     * Forwards the activity's new configuration with code 103. Application-level configuration
     * changes go through ApplicationLifecycleConsumer, which calls a separate component method.
     */
    public class OnConfigurationChanged implements Consumer<ServiceComponent> {
        private Configuration newConfig;

        public OnConfigurationChanged(Configuration newConfig) {
            this.newConfig = newConfig;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(103);
                serviceComponent.onConfigurationChanged(newConfig);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 创建
     * @return
     */
    public OnRequestPermissionsResult newOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return new OnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public class OnRequestPermissionsResult implements Consumer<ServiceComponent> {
        private int requestCode;
        /**
         * The arrays are stored by reference. If this consumer is applied to several components,
         * each one receives the same array objects, so a change made by one component is visible
         * to the next.
         */
        private String[] permissions;
        private int[] grantResults;

        public OnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(104);
                serviceComponent.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 销毁
     * @return
     */
    public OnDestroy newOnDestroy() {
        return new OnDestroy();
    }

    /**
     * This and the following consumers take no arguments. They differ only in their event code,
     * 105 to 111, and in which callback they invoke.
     */
    public class OnDestroy implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(105);
                serviceComponent.onDestroy();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 返回
     * @return
     */
    public OnBackPressed newOnBackPressed() {
        return new OnBackPressed();
    }

    public class OnBackPressed implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(106);
                serviceComponent.onBackPressed();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 暂停
     * @return
     */
    public OnPause newOnPause() {
        return new OnPause();
    }

    public class OnPause implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(107);
                serviceComponent.onPause();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 开始
     * @return
     */
    public OnStart newOnStart() {
        return new OnStart();
    }

    public class OnStart implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(108);
                serviceComponent.onStart();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 停止
     * @return
     */
    public OnStop newOnStop() {
        return new OnStop();
    }

    public class OnStop implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(109);
                serviceComponent.onStop();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 重新恢复
     * @return
     */
    public OnRestart newOnRestart() {
        return new OnRestart();
    }

    public class OnRestart implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(110);
                // In Android, onRestart comes before onStart. Each consumer only forwards its own
                // callback, so the order in which they are applied is up to the caller.
                serviceComponent.onRestart();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 恢复
     * @return
     */
    public OnResume newOnResume() {
        return new OnResume();
    }

    public class OnResume implements Consumer<ServiceComponent> {
        @Override
        public void accept(ServiceComponent serviceComponent) {
            try {
                serviceComponent.setCurrentEvent(111);
                // Resume has the highest code in this class, 111; there is one code per callback,
                // from 100 to 111.
                serviceComponent.onResume();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }
}
