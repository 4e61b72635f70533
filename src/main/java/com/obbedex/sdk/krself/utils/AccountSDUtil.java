/*
 * Keeps a copy of the player's saved accounts and a small key-value config as JSON files in an
 * "hwy" folder under the app's private files directory, and keeps them in step with the account
 * list held in SharedPreferences. writeFile and getFiles do all the file I/O.
 * getAccountList/setAccountList and getSDKConfig/setSDKConfig turn those files into LinkedHashMaps
 * and back, so map insertion order is the order on disk. initAccountInfo restores
 * SharedPreferences from the file when SharedPreferences is empty, tranSPToSD and
 * updateAccountList push data the other way, and getUuid reconciles one value between the config
 * file and SharedPreferences. Errors in file access are caught and printed rather than thrown.
 */
package com.obbedex.sdk.krself.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.krself.app.BJMGFSdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountSDUtil {
    private static final String TAG = "AccountSDUtil";
    private static AccountSDUtil accountSDUtil = null;
    /**
     * Suffix added to the app's package name to form the account file name.
     */
    private static final String FILE_NAME_ACCOUNT = ".obbedex";
    /**
     * Suffix added to the package name for the key-value config file read by getSDKConfig.
     */
    private static final String FILE_SDK_CONFIG = ".ftconfig";

    /**
     * Lazily creates the single shared instance; synchronized so that two threads calling at the
     * same time cannot each build one.
     */
    public static synchronized AccountSDUtil getInstance() {
        if (accountSDUtil == null) {
            accountSDUtil = new AccountSDUtil();
        }
        return accountSDUtil;
    }

    private AccountSDUtil() {}


    /**
     * The first time the account file is seen, the SharedPreferences flag LOCAL_ACCOUNT_FILE_EXIST
     * is set to "1". Any later call that finds the file missing while the flag is "1" logs this
     * and sends a collection event. The flag is never cleared here, so the event is sent again on
     * each such call.
     */
    public void uploadFileStatus(Context context){
       try{
           File filePath = new File(context.getFilesDir(), "hwy");
           if (!filePath.exists()) {
               filePath.mkdir();
           }
           File file = new File(filePath, Utils.getCurrentAppPackageName(context) + FILE_NAME_ACCOUNT);
           if(!file.exists()&& SpUtil.getStringValue(context,"LOCAL_ACCOUNT_FILE_EXIST","").equals("1")){
               LogProxy.d(TAG,"BASE_ACCOUNT_FILE_NOT_EXIST");
               // The event uses the context stored on the SDK singleton, not the context passed
               // in.
               AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, "deleteBaseAccountFile", "100", "003","base account file has been deleted");
           }else if(file.exists()){
               SpUtil.setStringValue(context,"LOCAL_ACCOUNT_FILE_EXIST","1");
           }
       }catch (Exception e){
           e.printStackTrace();
       }

    }
    /**
     * Replaces the whole file named package name plus fileName in the "hwy" folder with info,
     * encoded in the platform default charset. Nothing is written unless getExternalStorageState
     * reports MEDIA_MOUNTED, and the caller gets no result saying whether the write happened.
     */
    public void writeFile(Context context, String info, String fileName) {
        LogProxy.d(TAG, "start write file");
        FileOutputStream fout = null;
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File filePathHWY = new File(context.getFilesDir(), "hwy");
                if (!filePathHWY.exists()) {
                    filePathHWY.mkdir();
                }
                File file = new File(filePathHWY, Utils.getCurrentAppPackageName(context) + fileName);
                if (!file.exists()) {
                    try {
                        // A failure here is ignored; the FileOutputStream below still creates the
                        // file if the folder exists.
                        file.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fout = new FileOutputStream(file);
                fout.write(info.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the file written by writeFile line by line and adds "\n" after each line, so one line
     * of JSON comes back with a trailing newline. Returns "" when storage is not mounted, the file
     * is absent or the read fails at once; a failure partway through returns the lines read so
     * far.
     */
    public String getFiles(Context context, String fileName) {
        LogProxy.d(TAG, "start write file");
        String str = "";
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File filePathHWY = new File(context.getFilesDir(), "hwy");
                if (!filePathHWY.exists()) {
                    filePathHWY.mkdir();
                }
                File file = new File(filePathHWY, Utils.getCurrentAppPackageName(context) + fileName);
                if (file.exists()) {

                    InputStream instream = null;
                    InputStreamReader inputreader = null;
                    BufferedReader buffreader = null;
                    try {
                        instream = new FileInputStream(file);
                        inputreader = new InputStreamReader(instream);
                        buffreader = new BufferedReader(inputreader);
                        String line = "";
                        while ((line = buffreader.readLine()) != null) {
                            str += line + "\n";
                        }
                    } catch (FileNotFoundException e) {
                        LogProxy.d(TAG, "The File doesn't not exist.");
                    } catch (IOException e) {
                        LogProxy.d(TAG, e.getMessage());
                    } finally {
                        if (instream != null) {
                            try {
                                instream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (inputreader != null) {
                            try {
                                inputreader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (buffreader != null) {
                            try {
                                buffreader.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    LogProxy.i(TAG + ".....", str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;

    }

    /**
     * 初次进入游戏
     * 1、判断SP与disk中是否有帐号数据
     * 2、如果SP中没有而disk中有，则将disk中的帐号写入SP
     *
     * @param mActivity
     */
    public void initAccountInfo(Activity mActivity) {
        uploadFileStatus(mActivity);
        List<PassPort> data = AccountSharePUtils.getLocalAccountList(mActivity);
        Map<String, PassPort> splist = AccountSDUtil.getInstance().getAccountList(mActivity);
        if (data == null && splist == null)
            return;
        // Accounts are restored only when SharedPreferences is empty and the file has some; when
        // both hold data, nothing is merged.
        if (splist != null && data == null) {
            try {
                int i = 0;
                for (String pp : splist.keySet()) {
                    PassPort userInfo = splist.get(pp);
                    String passProt = JSON.toJSONString(userInfo);
                    // Adding the loop index keeps the timestamps distinct and rising in file order
                    // within one millisecond: a clock of 1000 gives 1000, 1001 and 1002 for three
                    // accounts.
                    long time = System.currentTimeMillis() + i;
                    saveAccountToSP(mActivity, pp, passProt, "" + time);
                    i++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存帐号
     *
     * @param context
     * @param account
     * @param userInfo
     */
    public static void saveAccountToSP(Context context, String account, String userInfo, String timestamp) {
        // An empty account or user info is skipped without notice.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(userInfo)) {
            LogProxy.d(TAG, timestamp);
            // The stored value is the JSON user info, a comma, then the timestamp, e.g.
            // "{...},1001".
            AccountSharePUtils.put(context, account, userInfo + "," + timestamp);
        }
    }

    /**
     * 迁移SharedPreferences中的账户信息到应用私有目录
     */
    public void tranSPToSD(Context mActivity) {
        List<PassPort> splist = AccountSharePUtils.getLocalAccountList(mActivity);
        Map<String, PassPort> fillist = getInstance().getAccountList(mActivity);
        // Without a SharedPreferences list, the file is left untouched.
        if (splist == null) {
            return;
        }
        try {
            Map<String, PassPort> saveData;
            if (fillist != null) {
                // Existing file contents are dropped, so accounts found only in the file do not
                // survive the rewrite.
                fillist.clear();
                saveData = fillist;
            } else {
                saveData = new LinkedHashMap<String, PassPort>();
            }
            // Reversing makes the file order the opposite of the SharedPreferences list, so [A, B,
            // C] is written as C, B, A. If a pp appears twice, it keeps the position of its first
            // put and the value of its last.
            Collections.reverse(splist);
            for (PassPort s : splist) {
                saveData.put(s.getPp(), s);
            }
            getInstance().setAccountList(mActivity, saveData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新应用私有目录中的帐号数据
     */
    public void updateAccountList(Context mActivity) {
        try {
            // Only the currently signed-in passport is written; with none, nothing changes.
            PassPort userInfo = BaseSdkTools.getInstance().getCurrentPassPort();
            if (userInfo == null) {
                return;
            }
            Map<String, PassPort> fillist = getAccountList(mActivity);
            if (fillist != null) {
                // Removing before putting moves the key to the end of the LinkedHashMap, so file
                // order follows recency: updating A in {A, B, C} gives {B, C, A}. A plain put
                // would leave A first.
                if (fillist.containsKey(userInfo.getPp())) {
                    fillist.remove(userInfo.getPp());
                    fillist.put(userInfo.getPp(), userInfo);
                } else {
                    fillist.put(userInfo.getPp(), userInfo);
                }
                writeFile(mActivity, JSON.toJSONString(fillist), FILE_NAME_ACCOUNT);
            } else {
                // With no readable file, the file is rebuilt from SharedPreferences instead; the
                // current passport ends up in it only if that list already holds it.
                tranSPToSD(mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取账户数据
     *
     * @return Map<String, PassPort>
     */
    public Map<String, PassPort> getAccountList(Context mActivity) {
        String info = getFiles(mActivity, FILE_NAME_ACCOUNT);
        // Returns null both for a missing or empty file and for content that fails to parse, so
        // callers cannot tell these cases apart.
        if (!TextUtils.isEmpty(info)) {
            try {
                return JSON.parseObject(info, new TypeReference<LinkedHashMap<String, PassPort>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 设置要写入应用私有目录中的帐号数据
     *
     * @param accountList 帐号数据
     */
    public void setAccountList(Context mActivity, Map<String, PassPort> accountList) {
        // A null map leaves the file as it is, while an empty map writes "{}".
        if (accountList == null) {
            return;
        }
        writeFile(mActivity, JSON.toJSONString(accountList), FILE_NAME_ACCOUNT);
    }

    /**
     * 移除帐号信息
     *
     * @param mActivity Context对象
     * @param user      User对象
     */
    public void removeAccount(Context mActivity, PassPort user) {
        try {
            Map<String, PassPort> accountList = getAccountList(mActivity);
            if (user != null) {
                // The file is rewritten only when the pp was actually present.
                if (accountList != null && accountList.containsKey(user.getPp())) {
                    accountList.remove(user.getPp());
                    writeFile(mActivity, JSON.toJSONString(accountList), FILE_NAME_ACCOUNT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取uuid
     *
     * @param context
     * @return
     */
    public String getUuid(Context context, String key) {
        // The config file value is copied to SharedPreferences only when SharedPreferences has
        // none; otherwise a SharedPreferences value is copied into an empty file entry. When both
        // stores hold different values, neither changes and the SharedPreferences value is
        // returned.
        String uuid = getSDKConfigForKey(context, key);
        if (!TextUtils.isEmpty(uuid)) {
            if (SpUtil.getStringValue(context, key, "").equals("")) {
                SpUtil.setStringValue(context, key, uuid);
            }
        } else {
            if (!SpUtil.getStringValue(context, key, "").equals("")) {
                uuid = SpUtil.getStringValue(context, key, "");
                savaSDKConfigForKey(context, key, uuid);
            }
        }
        // The value is always read back from SharedPreferences, so "" means neither store had one.
        return SpUtil.getStringValue(context, key, "");
    }

    /**
     * 获取硬盘里面的sdk配置
     *
     * @param mActivity
     * @param key       配置的key值
     * @return
     */
    public String getSDKConfigForKey(Context mActivity, String key) {
        String value;
        Map<String, String> infoMap = getSDKConfig(mActivity);
        if (infoMap != null) {
            // A missing config file or a missing key both give "".
            if (infoMap.containsKey(key)) {
                value = infoMap.get(key);
            } else {
                value = "";
            }
        } else {
            value = "";
        }
        return value;
    }

    /**
     * 缓存key对应的value值到硬盘，如果key已存在则不予添加
     *
     * @param context Context对象
     * @param key     配置项key值
     * @param value   配置项value值
     */
    public void savaSDKConfigForKey(Context context, String key, String value) {
        try {
            Map<String, String> infoMap = getSDKConfig(context);
            // An existing key is never overwritten, and an empty value is never added.
            if (!infoMap.containsKey(key) && !TextUtils.isEmpty(value)) {
                infoMap.put(key, value);
            }
            // The file is rewritten on every call, even when nothing was added.
            setSDKConfig(context, infoMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将sdk配置写入硬盘
     *
     * @param data 要写入的数据
     */
    private void setSDKConfig(Context mActivity, Map<String, String> data) {
        if (data == null) {
            return;
        }
        writeFile(mActivity, JSON.toJSONString(data), FILE_SDK_CONFIG);
    }

    /**
     * 获取硬盘里面的sdk配置
     *
     * @param mActivity
     * @return
     */
    private Map<String, String> getSDKConfig(Context mActivity) {
        Map<String, String> infoMap = new LinkedHashMap<>();
        String info = getFiles(mActivity, FILE_SDK_CONFIG);
        // An empty or absent file gives a new empty map; a parse error is not caught here and
        // reaches the caller.
        return TextUtils.isEmpty(info) ? infoMap : JSON.parseObject(info, new TypeReference<LinkedHashMap<String, String>>() {
        });
    }

    /**
     * 清除SP中重复多余的帐号
     */
    public void removeRedundantAccount(Context mActivity) {
        List<PassPort> splist = AccountSharePUtils.getLocalAccountList(mActivity);
        List<PassPort> singHavelist = new ArrayList<PassPort>();
        if (splist == null) {
            return;
        }
        LogProxy.d(TAG, "removeRedundantAccount");
        // Compares every pair of entries by uid, and each matching pair adds both entries, so one
        // account can be added several times: three entries sharing a uid give pairs (0,1), (0,2)
        // and (1,2), which is six additions.
        for (int i = 0, len = splist.size(); i < len - 1; i++) {
            for (int j = i + 1; j < len; j++) {
                PassPort s1 = splist.get(i);
                PassPort s2 = splist.get(j);
                if (s1.getUid().equals(s2.getUid())) {
                    singHavelist.add(s1);
                    singHavelist.add(s2);
                }
            }
        }
        if (singHavelist.size() > 0) {
            for (PassPort user : singHavelist) {
                // Only duplicates whose pp contains "@t" are removed, from both the local account
                // store and the account file; other duplicates stay. Repeated entries do not
                // rewrite the file again, because removeAccount skips a pp no longer in it.
                if (user.getPp().contains("@t")) {
                    AccountUtil.remove(mActivity, user.getPp());
                    AccountSDUtil.getInstance().removeAccount(mActivity, user);
                }
            }
        }
    }
}
