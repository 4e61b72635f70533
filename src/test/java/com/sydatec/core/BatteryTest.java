package com.sydatec.core;

import static org.junit.Assert.assertEquals;

import com.GF.framework.SDKProxyManager;

import org.junit.Test;

public class BatteryTest extends GameTestBase {

    @Test
    public void batteryLevelIsThePercentOfTheSystemsBatteryBroadcast() {
        PushDevice.setBatteryLevel(42);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doInit\"}");
        for (long end = System.currentTimeMillis() + 10000; !"42".equals(SDKProxyManager.GetSDKValue("BatteryLevel")) && System.currentTimeMillis() < end; ) {
            idle(50);
        }
        assertEquals("42", SDKProxyManager.GetSDKValue("BatteryLevel"));
        PushDevice.setBatteryLevel(17);
        idle(100);
        assertEquals("17", SDKProxyManager.GetSDKValue("BatteryLevel"));
    }
}
