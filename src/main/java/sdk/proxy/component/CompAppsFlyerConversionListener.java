/*
 * Logs AppsFlyer install-conversion and attribution results through Debugger; AppsFlyerComponent
 * passes a new instance of it to the AppsFlyer init call. Map callbacks log the map, or a fixed
 * message for null. Failure callbacks log the error text, and the data is not used for anything
 * else.
 */
package sdk.proxy.component;

import com.appsflyer.AppsFlyerConversionListener;
import com.dratetor.router.internal.Debugger;

import java.util.Map;

public class CompAppsFlyerConversionListener implements AppsFlyerConversionListener {
    @Override
    public void onInstallConversionDataLoaded(Map<String, String> attributionData) {
        if(attributionData != null)
            Debugger.i(String.format("onInstallConversionDataLoaded : %s", attributionData.toString()));
        else
            Debugger.i("onInstallConversionDataLoaded's map is null");
    }

    @Override
    public void onInstallConversionFailure(String errorMessage) {
        Debugger.i(String.format("onInstallConversionFailure : %s", errorMessage));
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        if(attributionData != null)
            Debugger.i(String.format("onAppOpenAttribution : %s", attributionData.toString()));
        else
            Debugger.i("onAppOpenAttribution's map is null");
    }

    @Override
    public void onAttributionFailure(String errorMessage) {
        Debugger.i(String.format("onAttributionFailure : %s", errorMessage));

    }
}
