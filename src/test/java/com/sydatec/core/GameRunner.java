package com.sydatec.core;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

/**
 * Runs on the settings file that -Dsettings names: -Dsettings=cocos takes example/cocos/sdk.xml, which the build packs
 * into target/resources-cocos.ap_ in place of src/main/assets/sdk.xml. Without it, the app's own sdk.xml.
 */
public class GameRunner extends RobolectricTestRunner {

    public GameRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        properties.putAll(super.getBuildSystemApiProperties());
        String settings = System.getProperty("settings", "");
        if (!settings.isEmpty()) {
            String apk = properties.getProperty("android_resource_apk");
            properties.setProperty("android_resource_apk", apk.replace("resources.ap_", "resources-" + settings + ".ap_"));
        }
        return properties;
    }
}
