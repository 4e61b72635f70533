/*
 * Runs a network diagnosis described by JSON and uploads its log. register parses the JSON into
 * host lists and an ordered list of check kinds, shows a CheckDialog whose listener receives the
 * task results, and starts a device check at once. Clicks from the dialog drive the rest. Button 1
 * runs the checks one by one on a worker thread. Button 2 writes the dialog's text log to the
 * cache directory and posts it with device and game fields to the upload URL. Button 3 shows the
 * result popup. All state lives in one shared instance, so register must come before any click.
 */
package org.bravivia.network;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dratetor.proxy.utils.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.bravivia.network.task.Task;
import org.bravivia.network.task.impl.DeviceTask;
import org.bravivia.network.task.impl.DnsTask;
import org.bravivia.network.task.impl.HttpPostTask;
import org.bravivia.network.task.impl.HttpTask;
import org.bravivia.network.task.impl.PingTask;
import org.bravivia.network.task.impl.SocketTask;
import org.bravivia.network.util.NetWorkGameInfo;
import org.bravivia.network.util.NetWorkLog;
import org.bravivia.network.util.SgUtil;
import org.bravivia.network.util.WindowUtil;
import org.bravivia.network.view.CheckDialog;
import org.bravivia.network.view.IPopupWindowClick;

public class NetWorkUtil implements IPopupWindowClick{
      private static NetWorkUtil _instance;
      private NetWorkUtil(){

      }
      /**
       * Creates the single instance on first use; the lock on the class makes concurrent first
       * calls share one object.
       */
      public static NetWorkUtil getInstance(){
          synchronized (NetWorkUtil.class) {
          if (_instance == null) {
             _instance = new NetWorkUtil();
          }
          return _instance;
        }
    }

      /**
       * Detail text per check kind; execute clears it before each run and stores the device detail
       * under DEVICE after all tasks finish.
       */
      public  volatile Map<TaskUtil,String> info = new HashMap<TaskUtil, String>();
      /**
       * Check kinds in run order, rebuilt by each register call.
       */
      public  List<TaskUtil> Tasklist;
      private JSONObject jsonObject;
      private JSONArray urlArr;//http/https url
      private JSONArray sdkJson;//域名URL
      private JSONArray socketJson;//socket
      /**
       * Host names shared by the DNS and ping tasks: socket hosts first, then sdk entries.
       */
      private List<String> domainList =new ArrayList<>();
      /**
       * Full host:port socket entries handed to the socket task.
       */
      private List<String> socketIp = new ArrayList<>();
      private Activity activity;
      private  CheckDialog dialog;
      private INetWorkCallback listener;
      public String language="cn";
      private String updateUrl;//上报URL
      public NetWorkGameInfo gameInfo = new NetWorkGameInfo();
      public String homeDeviceInfo="";//用于主页面的设备信息
      public String infoPageDevice="";//用于详情页面的设备信息
      public String deviceId="";//设备Id
      public String customerServiceEmail="";
      public String nstoolUrl="http://{t}.nstool.netease.com";//设备IP与LDNS查询地址,{t}为时间戳



    public void setGameInfo(NetWorkGameInfo info){
        gameInfo = info;
        // The language follows the game info, replacing the default.
        language = info.getLanguage();
    }

    public void setUpdateUrl(String updateUrl) {
        NetWorkLog.d("NetWorkUtil - 上报URL:"+updateUrl);
        this.updateUrl = updateUrl;
    }


    public void setCustomerServiceEmail(String customerServiceEmail) {
        NetWorkLog.d("NetWorkUtil - 客服邮箱:"+customerServiceEmail);
        this.customerServiceEmail = customerServiceEmail;
    }

    public void register(Activity context, String data){

        NetWorkLog.d("需要检测的数据:"+data);
        activity = context;
        domainList.clear();
        socketIp.clear();
        // The dialog sends its button clicks back here, and its listener becomes the callback that
        // every task reports to.
        dialog = new CheckDialog(context,NetWorkUtil.this);
        listener = dialog.listener;
        (dialog.getDialog()).showAtLocation(context.getWindow().getDecorView(), Gravity.TOP,0,0);
        WindowUtil windowUtil = new WindowUtil(context);
        Tasklist = new ArrayList<TaskUtil>();
        try {
            jsonObject = new JSONObject(data);
            //域名检测
            urlArr = jsonObject.getJSONArray("url");
            if(urlArr!=null&&urlArr.length()>0){
                Tasklist.add(TaskUtil.HTTP_HTTPS);
            }
            socketJson = jsonObject.getJSONArray("socket");
            if(socketJson!=null && socketJson.length()>0){
                // Example: socket ["h.com:80"] puts h.com in domainList and h.com:80 in socketIp;
                // DNS and SOCKET enter the list once, whatever the entry count.
                for (int i=0;i<socketJson.length();i++) {
                    String item = socketJson.get(i).toString();
                    if (item != null) {
                        domainList.add(item.split(":")[0]);
                        socketIp.add(item);
                        if(!Tasklist.contains(TaskUtil.DNS)){
                            Tasklist.add(TaskUtil.DNS);
                            Tasklist.add(TaskUtil.SOCKET);
                        }
                    }
                }
            }
            // sdk is optional; its domains follow the socket hosts and add PING once. With url,
            // socket and sdk all non-empty the list ends as HTTP_HTTPS, DNS, SOCKET, PING.
            if(jsonObject.has("sdk")) {
                sdkJson = jsonObject.getJSONArray("sdk");
                if (sdkJson != null && sdkJson.length() > 0) {
                    for (int i = 0; i < sdkJson.length(); i++) {
                        String item = sdkJson.getString(i);
                        domainList.add(item);
                        if (!Tasklist.contains(TaskUtil.PING)) {
                            Tasklist.add(TaskUtil.PING);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error is reported to the dialog and the device check is skipped.
            listener.error("json 解析出现异常 "+e.getMessage());
            return;
        }

        //先判断设备信息
        DeviceTask deviceTask = new DeviceTask(context,listener);
        // The device check starts without waiting and is never put in Tasklist.
        deviceTask.start();
    }

    public  void execute(List<TaskUtil> taskList) throws Exception{
     // listener is set only by register, so a call before it does nothing.
     if(listener == null){
           return;
         }

        info.clear();

      // Tasks run on a worker thread so the caller, such as a click handler, is not blocked.
      new Thread(new Runnable() {
          @Override
          public void run() {
              try {
                  for (int i = 0; i < (taskList.size()); i++) {
                      Task task = null;
                      if (taskList.get(i) == TaskUtil.DEVICE) {
                          task = new DeviceTask(activity, listener);
                      } else if (taskList.get(i) == TaskUtil.DNS) {
                          task = new DnsTask(domainList, listener);
                      } else if (taskList.get(i) == TaskUtil.PING) {
                          task = new PingTask(domainList, listener);
                      } else if (taskList.get(i) == TaskUtil.HTTP_HTTPS) {
                          List<String> list = new ArrayList<>();
                          for (int m = 0; m < urlArr.length(); m++) {
                              list.add(urlArr.get(m).toString());
                          }
                          task = new HttpTask(list, listener);
                      } else if (taskList.get(i) == TaskUtil.SOCKET) {
                          task = new SocketTask(socketIp, listener);
                      } else {
                          listener.error("系统错误");
                      }

                      // join makes each task finish before the next starts, so results arrive in
                      // list order; an unknown kind reports an error but the loop goes on.
                      if (task != null) {
                          task.start();
                          task.join();
                      }
                  }
                  // The device detail is stored after all tasks, so it is in place before end() is
                  // called.
                  info.put(TaskUtil.DEVICE,infoPageDevice);
                  listener.end();
              } catch (Exception e) {
                      listener.error("系统错误:"+e.getMessage());
              }
          }
      }).start();
    }

    @Override
    public void buttonClick(int i,String mobile) {
        Log.d("TAG","button id:"+i);
        // Button 1 runs the checks prepared by register.
        if(i == 1){
            try {
                NetWorkUtil.getInstance().execute(NetWorkUtil.getInstance().Tasklist);
            }catch (Exception e){
                NetWorkLog.d("failed:"+e.getMessage());
            }
        }else if(i == 2){
            // Button 2 uploads the log; t feeds both createTime and the verifyKey input, so both
            // come from the same clock read.
            long t = System.currentTimeMillis();
            Map map = new HashMap();
            map.put("createTime",""+t);
            map.put("productId",gameInfo.getProjectId());
            map.put("serverId",gameInfo.getServerId());
            map.put("passport",gameInfo.getUid());
            map.put("gameVersion",SgUtil.INSTANCE.getAppVersionName(activity));
            map.put("channel",gameInfo.getChannelId());
            map.put("channelVersion",gameInfo.getChannelVersion());
            map.put("mac",SgUtil.INSTANCE.getImei(activity));
            map.put("model",SgUtil.INSTANCE.getDeviceModel());
            map.put("os",SgUtil.INSTANCE.getOsVersion());
            map.put("mobile",mobile);
            map.put("ext","extmsg");
            // verifyKey is the MD5 of an expression that starts with t and continues with the
            // project, server and user ids and a fixed suffix, so it changes with each upload.
            map.put("verifyKey", StringUtil.MD5(t+gameInfo.getProjectId()+gameInfo.getServerId()+gameInfo.getUid()+"YOUR_VERIFY_KEY_SALT"));
            NetWorkLog.d(dialog.getStringBuffer().toString());
            // The file name uses a second clock read, so it need not match createTime.
            final String fileName = ("network"+System.currentTimeMillis())+".txt";
            final String path = activity.getCacheDir().getPath();
            File newFile = new File(path+"/"+fileName);
            FileOutputStream outputStream;
            try {
                 outputStream = new FileOutputStream(newFile);
                 // The log is written as UTF-8; a write failure is only printed and the upload
                 // still starts with the file as it is.
                 outputStream.write(dialog.getStringBuffer().toString().getBytes("utf-8"));
                 outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            final HttpPostTask task = new HttpPostTask(activity,"file",path,newFile,map);
            // The result arrives on the post task's thread, so the dialog update is handed to the
            // UI thread.
            task.setListener(updateUrl,new HttpPostTask.IUpdateResult() {
                @Override
                public void callback(final boolean bool) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.updateResult(bool);
                        }
                    });
                }
            });
            task.start();
        }else if(i == 3){
            (dialog.getResultMsgDialog()).showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
        }
    }
}
