/*
 * Hosts a UnityPlayer view in a plain Activity and forwards lifecycle callbacks, configuration,
 * memory and input events to it. The player exists only after initUnityPlayer has run, and until
 * then every forwarding step is skipped and the input handlers return false.
 */
package com.sydatec.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity
{
    protected UnityPlayer mUnityPlayer;

    protected void initUnityPlayer() 
    {
        // Calling this more than once creates the player, sets it as content and gives it focus
        // only the first time.
        if(this.mUnityPlayer == null) 
        {
            this.mUnityPlayer = new UnityPlayer(this);
            this.setContentView(this.mUnityPlayer);
            this.mUnityPlayer.requestFocus();
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) 
    {
        // Only ACTION_MULTIPLE key events go straight to the player; others take the normal
        // dispatch path, which reaches onKeyDown and onKeyUp, and those inject them.
        return event.getAction() == KeyEvent.ACTION_MULTIPLE && this.mUnityPlayer != null?this.mUnityPlayer.injectEvent(event):super.dispatchKeyEvent(event);
    }

    public void onConfigurationChanged(Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
        if(this.mUnityPlayer != null) { this.mUnityPlayer.configurationChanged(newConfig); }
    }

    protected void onCreate(Bundle savedInstanceState) 
    {
        // The window feature is requested before super.onCreate and before any content view is
        // set, which the platform requires.
        this.requestWindowFeature(1);
        super.onCreate(savedInstanceState);
    }

    protected void onDestroy() 
    {

        // The player is quit before the activity's own teardown runs.
        if(this.mUnityPlayer != null) { this.mUnityPlayer.quit(); }
        super.onDestroy();
    }

    public boolean onGenericMotionEvent(MotionEvent event) 
    {
        return this.mUnityPlayer != null?this.mUnityPlayer.injectEvent(event):false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        return this.mUnityPlayer != null?this.mUnityPlayer.injectEvent(event):false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) 
    {
        return this.mUnityPlayer != null?this.mUnityPlayer.injectEvent(event):false;
    }

    public void onLowMemory() 
    {
        super.onLowMemory();
        if(this.mUnityPlayer != null) { this.mUnityPlayer.lowMemory(); }
    }

    protected void onNewIntent(Intent intent) 
    {

        // Stores the new intent so that getIntent returns it; nothing is passed to the player.
        this.setIntent(intent);
    }

    protected void onPause() 
    {
        super.onPause();
        if(this.mUnityPlayer != null) { this.mUnityPlayer.pause(); }
    }

    protected void onResume() 
    {
        super.onResume();
        if(this.mUnityPlayer != null) { this.mUnityPlayer.resume(); }
    }

    protected void onStart() 
    {
        super.onStart();
        if(this.mUnityPlayer != null) { this.mUnityPlayer.start(); }
    }

    protected void onStop() 
    {
        super.onStop();
        if(this.mUnityPlayer != null) { this.mUnityPlayer.stop(); }
    }

    public boolean onTouchEvent(MotionEvent event) 
    {
        return this.mUnityPlayer != null?this.mUnityPlayer.injectEvent(event):false;
    }

    public void onTrimMemory(int level) 
    {

        super.onTrimMemory(level);
        // Only the running-critical trim level is passed on, as a low-memory signal; other levels
        // reach just the superclass.
        if(level == TRIM_MEMORY_RUNNING_CRITICAL && this.mUnityPlayer != null) { this.mUnityPlayer.lowMemory(); }
    }

    public void onWindowFocusChanged(boolean hasFocus) 
    {
        super.onWindowFocusChanged(hasFocus);
        if(this.mUnityPlayer != null) { this.mUnityPlayer.windowFocusChanged(hasFocus); }
    }
}
