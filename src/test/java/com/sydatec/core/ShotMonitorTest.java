package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.io.File;

// Robolectric names its temp folder after the test: no screenshot keyword in these names.
// The monitor registers once per process and Robolectric drops observers after each test: one test only.
public class ShotMonitorTest extends GameTestBase {

    @Test
    public void newImageWithTheKeywordComesBackWithItsPath() throws Exception {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doSystemScreenShot\",\"eventData\":{\"isOpenMonitor\":\"1\"}}");
        idle(50);
        // taken before the monitor opened, then a camera photo: neither is a new screenshot
        Device.saveImage(game.get(), "Screenshots", "Screenshot_20250101-120000.png", System.currentTimeMillis() - 60000);
        idle(3100);
        Device.saveImage(game.get(), "Camera", "IMG_20260101_120000.png", System.currentTimeMillis());
        // media changes closer than 3 s are taken as one
        idle(3100);
        String path = Device.saveImage(game.get(), "Screenshots", "Screenshot_20260101-120100.png", System.currentTimeMillis());
        JSONObject answer = awaitUnity("doSystemScreenShot");
        assertEquals("100", answer.getString("code"));
        assertEquals(path, answer.getJSONObject("obj").getString("path"));
        assertTrue(new File(path).exists());
    }
}
