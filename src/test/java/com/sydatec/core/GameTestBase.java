package com.sydatec.core;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.PublisherServer;

/**
 * Starts the local server and the game's MainActivity (the Application is created by Robolectric from the
 * manifest), and reads what the SDK sends back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected PublisherServer server;
    protected ActivityController<MainActivity> game;

    @Before
    public void startGame() throws Exception {
        server = PublisherServer.start();
        UnityPlayer.currentActivity = null;
        UnityPlayer.getMessages().clear();
        game = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper until the SDK has sent the game a message for the event, and returns its eventData. */
    protected JSONObject awaitUnity(String eventName) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (String line : UnityPlayer.getMessages()) {
                JSONObject message = JSON.parseObject(line.substring(line.indexOf(",{") + 1, line.length() - 1));
                if (eventName.equals(message.getString("eventName"))) {
                    UnityPlayer.getMessages().remove(line);
                    return message.getJSONObject("eventData");
                }
            }
            idle(20);
        }
        fail("no message to the game for " + eventName + ", got " + UnityPlayer.getMessages());
        return null;
    }

    /** Lets background work and the main looper run for a while. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }
}
