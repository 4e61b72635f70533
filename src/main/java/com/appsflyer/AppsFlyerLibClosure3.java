/*
 * Receives the outcome of an attribution lookup for AppsFlyerLib. It holds the library instance, a
 * shared attribution map and a weak reference to a Context. On success the incoming entries are
 * merged into that map, which is then cached as JSON and passed to AppsFlyerLib.access$6200. On
 * failure the map is cached and the error passed on.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLibClosure3 implements t.d {
   private AppsFlyerLib appsFlyerLib;
   private Map attributionData;
   private WeakReference contextRef;

   AppsFlyerLibClosure3(AppsFlyerLib lib, Map data, WeakReference reference) {
      this.appsFlyerLib = lib;
      this.attributionData = data;
      this.contextRef = reference;
   }

   @Override
   public final void ˋ(Map<String, String> data) {
      // Incoming values overwrite existing keys, so the map keeps the latest value for each key.
      for (String key : data.keySet()) {
         this.attributionData.put(key, data.get(key));
      }

      this.cacheDeepLinkData(this.attributionData);
      AppsFlyerLib.access$6200(this.attributionData);
   }

   @Override
   public final void ˊ(String error) {
      // When AppsFlyerLib.ˏॱ is null, nothing is cached and the error is dropped.
      if(AppsFlyerLib.ˏॱ != null) {
         this.cacheDeepLinkData(this.attributionData);
         AppsFlyerLib.ˏॱ.onAttributionFailure(error);
      }

   }

   // Stores the attribution data as JSON while the context is still alive
   private void cacheDeepLinkData(Map<String, String> data) {
      if(this.contextRef.get() != null) {
         String json = (new JSONObject(data)).toString();
         AppsFlyerLib.access$5900((Context)this.contextRef.get(), "deeplinkAttribution", json);
      }

   }
}
