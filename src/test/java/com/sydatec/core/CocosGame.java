package com.sydatec.core;

import android.content.Intent;
import android.os.Bundle;

import com.garlatra.brivadex.BRIVADEX;

import org.cocos2dx.lib.Cocos2dxActivity;

import sdk.roundtable.RoundTable;

/**
 * A Cocos2d-x Lua game's activity: it hands the SDK its activity (RoundTable, BRIVADEX) and its lifecycle
 * (RoundTable.dispatchLiveEvent); the Lua side calls RoundTable.sendEventMaster/getString/setString.
 */
public class CocosGame extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoundTable.setActivity(this);
        BRIVADEX.getInstance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RoundTable.dispatchLiveEvent("onResume", new Object[0]);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RoundTable.dispatchLiveEvent("onPause", new Object[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RoundTable.dispatchLiveEvent("onActivityResult", new Object[]{requestCode, resultCode, data});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RoundTable.dispatchLiveEvent("onRequestPermissionsResult", new Object[]{requestCode, permissions, grantResults});
    }
}
