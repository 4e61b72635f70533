/*
 * Exposes static entry points that take a Context and forward each call to the shared
 * BJMCollectionReportSDK instance obtained through getHelper, logging the event id or parameters
 * first. The switch setter decides whether the forwarding methods report anything at all, while
 * the lifecycle method only logs.
 */
package com.zaltador.collect.game;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;

public class BJMCollectionReportApi {

	private static final String TAG = BJMCollectionReportApi.class.getSimpleName();

	/**
	 * Passes the flag to the shared helper, which also persists it so the choice survives
	 * restarts.
	 */
	public static void setBJMCollectSwitch(Context context,boolean isOpen) {
		BJMCollectionReportSDK.getHelper(context).setBJMCollectSwitch(isOpen);
	}
	
	/**
	 * Start-type events; the helper drops a repeated eventId after its first report.
	 */
	public static void sendCollectEvent(Context context,int eventId, String extraParams) {
		LogProxy.i(TAG, "sendCollectEvent : eventId = " + eventId);
		BJMCollectionReportSDK.getHelper(context).sendEventToBJMCollection(eventId, extraParams);
	}
	
	/**
	 * Download-type events; unlike sendCollectEvent, the same eventId can be reported any number
	 * of times.
	 */
	public static void sendDLCollectEvent(Context context,int eventId, String extraParams) {
		LogProxy.i(TAG, "sendDLCollectEvent : eventId = " + eventId);
		BJMCollectionReportSDK.getHelper(context).sendEventToDownloadCollection(eventId, extraParams);
	}
	
	public static void sendActionEvent(Context context,String extraParams) {
		LogProxy.i(TAG, "sendActionEvent : extraParams = " + extraParams);
		BJMCollectionReportSDK.getHelper(context).sendActionEventToBJMCollection(extraParams);	
	}

	// Only logs the game lifecycle event name
	public static void sendGameLifeEvent(Context context,String eventName){
		// eventName must not be null because equalsIgnoreCase is called on it; a name outside the
		// listed set, matched ignoring case, produces only this line.
		LogProxy.i(TAG, "in game life event");
		if(eventName.equalsIgnoreCase("onCreate")){
			LogProxy.i(TAG,"onCreate");
		}
		else if(eventName.equalsIgnoreCase("onInit")){
			LogProxy.i(TAG,"onInit");
		}
		else if(eventName.equalsIgnoreCase("onPause")){
			LogProxy.i(TAG,"onPause");
		}
		else if(eventName.equalsIgnoreCase("onResume")){
			LogProxy.i(TAG,"onResume");
		}
		else if(eventName.equalsIgnoreCase("onDestroy")){
			LogProxy.i(TAG,"onDestroy");
		}
		else if(eventName.equalsIgnoreCase("onStop")){
			LogProxy.i(TAG,"onStop");
		}
		else if(eventName.equalsIgnoreCase("onExitGame")){
			LogProxy.i(TAG,"onExitGame");
		}
		else if(eventName.equalsIgnoreCase("onStart")){
			LogProxy.i(TAG,"onStart");
		}
		else if(eventName.equalsIgnoreCase("onRestart")){
			LogProxy.i(TAG,"onRestart");
		}
		else if(eventName.equalsIgnoreCase("onNewIntent")){
			LogProxy.i(TAG,"onNewIntent");
		}
		else if(eventName.equalsIgnoreCase("onSurfaceCreated")){
			LogProxy.i(TAG,"onSurfaceCreated");
		}
		else if(eventName.equalsIgnoreCase("onSurfaceChanged")){
			LogProxy.i(TAG,"onSurfaceChanged");
		}
		else if(eventName.equalsIgnoreCase("onDrawFrame")){
			LogProxy.i(TAG,"onDrawFrame");
		}
		
	}
	
}
