/*
 * Hands out request base URLs one at a time, cycling through a list chosen by the current
 * environment. getFirstDomainUrl lazily builds a queue through getFirstDomainUrlQueue, polls one
 * entry per call, and rebuilds the queue once it is drained, so the list repeats. The queue lives
 * in a static field shared by every caller of the singleton. Each URL gets a scheme prefix from
 * the network setting.
 */
package com.jalvivel.foundation.utils;

import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.config.EnvConstants;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_logger.LogProxy;

import java.util.ArrayDeque;
import java.util.Queue;

public class FirstDomainUtil {
           public static  Queue<String> mAppCollocationUrls;
     private static FirstDomainUtil initAppCollocationUtil;
     private static final String TAG = "FirstDomainUtil";

     public static FirstDomainUtil getInstance(){
          if (initAppCollocationUtil == null) {
               synchronized (FirstDomainUtil.class){
                    initAppCollocationUtil = new FirstDomainUtil();
               }
          }
          return initAppCollocationUtil;
     }

     /**
      * Example: with configured hosts a and b, successive calls return a, b, then the queue is
      * rebuilt and a comes back. If the rebuilt queue is empty, poll yields null.
      */
     public String getFirstDomainUrl(String[] defaultProduceUrls, String[] defaultTestUrls){

          if (mAppCollocationUrls == null) {
              mAppCollocationUrls = getFirstDomainUrlQueue(defaultProduceUrls, defaultTestUrls);
          }
          if (!mAppCollocationUrls.isEmpty()) {
              return mAppCollocationUrls.poll();
          }else {
              mAppCollocationUrls = getFirstDomainUrlQueue(defaultProduceUrls, defaultTestUrls);
              return mAppCollocationUrls.poll();
          }

     }

     // Prefers the URLs configured in BaseSdkTools for the current environment, falling back to the given defaults
     private Queue<String> getFirstDomainUrlQueue (String[] defaultProduceUrls, String[] defaultTestUrls){
          Queue<String> appCollocationUrls = new ArrayDeque<>();
          // In the produce environment the default produce URLs stay unless the configured list
          // has a usable entry; in any other environment defaultTestUrls replace them in that
          // case.
          String[] urls = defaultProduceUrls;
          String httpOrHttps = getHttpOrHttps();
          String[] strings;
          if (AppInfoData.getGlobalEnv() == EnvConstants.PRODUCE) {
               strings = BaseSdkTools.getInstance().getSdkFirstRequestUrlsForProduce();
               if (isStringsNotEmpty(strings)) {
                    urls = strings;
               }
          } else {
               strings = BaseSdkTools.getInstance().getSdkFirstRequestUrlsForTest();
               if (isStringsNotEmpty(strings)) {
                    urls = strings;
               }else {
                    urls = defaultTestUrls;
               }
          }

          if (urls!=null){
               LogProxy.d(TAG, "getAppCollocationUrl length:" + urls.length);
          }

          for (String url : urls) {
               appCollocationUrls.add(httpOrHttps+url);
               LogProxy.d(TAG, "getAppCollocationUrl url:" + url);
          }
          return appCollocationUrls;
     }

     /**
      * For example, {"", null} gives false, while {"", "a"} gives true.
      */
     private static  boolean isStringsNotEmpty(String[] array) {
          if (array != null) {
               if (array.length > 0) {
                    int notEmptyCount = 0;
                    for (String str : array) {
                         if (!TextUtils.isEmpty(str)) {
                              notEmptyCount++;
                         }
                    }
                    return notEmptyCount > 0;
               }
               return false;
          }
          return false;
     }


     private String getHttpOrHttps(){
               if (AppInfoData.getNetWorkEnvConstants() == NetWorkEnvConstants.HTTPS) {
                    return "https://";
               } else {
                    return "http://";
               }

     }

     /**
      * Also true before the first getFirstDomainUrl call; the next such call refills the queue.
      */
     public boolean  isCollocationUrlsQueueEmpty(){
          if (mAppCollocationUrls == null) {
               return true;
          }else {
               return mAppCollocationUrls.isEmpty();
          }
     }
}
