/*
 * Keeps a JSON map of string keys and values in a file under FileUtil.SDCardRoot plus "hwy", named
 * by the app package name plus a postfix. It also mirrors single keys between that file and
 * SpUtil. Each key update reads the whole map with getSDKInfo, changes one entry, and rewrites the
 * file through setSDKInfo and writeFile. Nothing is read or written when external storage isn't
 * mounted, and most failures are printed rather than thrown.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zaltador.collect.utils.Utils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obbedex.ft_logger.LogProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountSDFileUtil {

	private static final String TAG = "AccountSDFileUtil";
	private String lastCurrentMills;

	private AccountSDFileUtil() {};
	private static AccountSDFileUtil accountSDFileUtil;

	/**单例模式*/
	public static AccountSDFileUtil getInstance() {
		if (accountSDFileUtil == null) {
			synchronized (AccountSDFileUtil.class) {
				accountSDFileUtil = new AccountSDFileUtil();
			}
		}
		return accountSDFileUtil;
	}

	/**
	 * 写入文件
	 * @param context
	 * @param content
	 */
	public void writeFile(Context context, String content, String  configPostfix) {
		LogProxy.d(TAG, "start write file");
		FileOutputStream fos = null;
		try {
			// Returns with nothing written when external storage isn't mounted.
			if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				return;
			}
			// mkdir makes only the last directory level, so SDCardRoot itself must already exist.
			File file = new File(FileUtil.SDCardRoot + "hwy");
			if(!file.exists()) {
				file.mkdir();
			}
			File targetFile = new File(file, Utils.getCurrentAppPackageName(context) + configPostfix);
			if(!targetFile.exists()) {
				try {
					targetFile.createNewFile();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			// FileOutputStream truncates an existing file, so content fully replaces what was
			// there.
			fos = new FileOutputStream(targetFile);

			// getBytes uses the platform default charset, and getFiles reads back with that same
			// default.
			fos.write(content.getBytes());
			fos.close();
		} catch(IOException e) {
			e.printStackTrace();
			if(null != fos) {
				try {
					fos.close();
				} catch(IOException e1) {
					e1.printStackTrace();
				}
			}
		} finally {
			//任何情况下都会关闭输出流
			if(null != fos) {
				try {
					fos.close();
				} catch(IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取文件
	 * @param context
	 * @return
	 */
	public String getFiles(Context context , String  configPostfix) {
		// Starts empty, and that is what callers get when storage isn't mounted, the file is
		// missing or reading fails.
		String content = "";
		try {
			if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				return content;
			}
			File file = new File(FileUtil.SDCardRoot + "hwy");
			if(!file.exists()) {
				file.mkdir();
			}
			File targetFile = new File(file, Utils.getCurrentAppPackageName(context) + configPostfix);
			//如果文件存在，开始读取文件
			if(targetFile.exists()) {
				InputStream inputStream = null;
				try {
					String tempString = "";
					inputStream = new FileInputStream(targetFile);
					InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
					BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
					// Each line gets a newline appended, so a one-line file holding {"a":"b"}
					// comes back as {"a":"b"} plus a trailing newline.
					while((tempString = bufferedReader.readLine()) != null) {
						content += tempString;
						content = content + "\n";
					}
					inputStream.close();

				} catch(FileNotFoundException e) {
					LogProxy.d(TAG, "The File doesn't not exist.");
				} catch(IOException e) {
					LogProxy.d(TAG, e.getMessage());
				}
				LogProxy.i(TAG+".....",content);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 同步SD卡与SP中指定键的配置，返回SP中的值
	 * @param context
	 * @return
	 */
	public String dealSDKInfo(Context context ,String key) {
		// The file value is copied into SP only when SP is empty. For example, with X in the file
		// and SP empty, SP becomes X and X is returned; with X in the file and Y in SP, Y stays
		// and is returned.
		try {
			String IMEIInfo = getSDKConfigForKey(context,key);
			if(!TextUtils.isEmpty(IMEIInfo)) {
				String mOldIMEI = SpUtil.getStringValue(context,key, "");
				if(mOldIMEI.equals("")) {
					SpUtil.setStringValue(context,key, IMEIInfo);
				}
			} else {
				// The file has no value for the key, so the SP value is pushed into it, but only
				// when SP holds one.
				if(!SpUtil.getStringValue(context,key, "").equals("")) {
					savaSDKConfigForKey(context,key, SpUtil.getStringValue(context,key, ""));
				}

			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return SpUtil.getStringValue(context,key, "");
	}

	//与SD卡中的值进行对比,以传入的为准
	public void compareSPAndSD(Context context,String key ,String selfIMEI) {
		try {
			String IMEIInfo = getSDKConfigForKey(context,key);
			// An empty selfIMEI changes nothing. Otherwise a missing file entry is added and a
			// different one is overwritten.
			if(!TextUtils.isEmpty(selfIMEI)) {
				if(TextUtils.isEmpty(IMEIInfo)) {
					savaSDKConfigForKey(context,key,selfIMEI);
				} else {
					if(!selfIMEI.equals(IMEIInfo)) {
						forceSaveSDKConfigForKey(context,key,selfIMEI);
					}

				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 *存储map
	 * @param context
	 */
	public void setSDKInfo(Context context, Map<String,String> mSDKInfo) {
		if(mSDKInfo == null) {
			return;
		}
		// The map is serialised as one JSON object, and writeFile then overwrites the whole file.
		String jsonString= JSON.toJSONString(mSDKInfo);
		writeFile(context,jsonString,".ftconfig");
	}

	/**
	 *读取
	 * @param context
	 * @return
	 */
	public Map<String,String> getSDKInfo(Context context , String key ) {
		// LinkedHashMap keeps the key order when parsed back, and the map is returned empty when
		// the file has no content.
		Map<String,String> mSDKInfo = new LinkedHashMap<String,String>();
		try {
			String jsondata = getFiles(context,".ftconfig");
			if(!TextUtils.isEmpty(jsondata)) {
				mSDKInfo = JSON.parseObject(jsondata, new  TypeReference<LinkedHashMap<String,String>>() {});
			}
		} catch(Exception e) {
			e.printStackTrace();
			// Unparseable content is deleted, so later reads start from an empty map instead of
			// failing again.
			deleteFile(context , ".ftconfig");
		}
		return mSDKInfo;
	}

	/**
	 * 读取指定键的配置
	 * @param context
	 * @return
	 */
	public String getSDKConfigForKey(Context context,String key ) {

		try {
			Map<String,String> mSDKInfo = getSDKInfo(context,key);
			if(mSDKInfo!=null) {
				if(mSDKInfo.containsKey(key)) {
					return mSDKInfo.get(key);
				}
			}

		} catch(Exception e) {
			e.printStackTrace();
		}
		// A missing key, a missing file and an error all give the empty string.
		return "";
	}
	/**
	 * 如果不存在存储
	 * @param context
	 * @param IMEI
	 */
	public void savaSDKConfigForKey(Context context,String key ,String IMEI) {
		try {
			Map<String,String> mSDKInfo = getSDKInfo(context,key);
			// Adds only when the key is absent and the value non-empty, yet still rewrites the
			// file; an existing key keeps its old value.
			if(!mSDKInfo.containsKey(key)) {
				if(!TextUtils.isEmpty(IMEI)) {
					mSDKInfo.put(key, IMEI);
				}
			}

			setSDKInfo(context,mSDKInfo);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 强制更新
	 * @param context
	 * @param IMEI
	 */
	public void forceSaveSDKConfigForKey(Context context,String key,  String  IMEI) {
		try {

			Map<String,String> mSDKInfo = getSDKInfo(context , key);
			// Overwrites any existing entry, and an empty value leaves the map as read, which is
			// then rewritten unchanged.
			if(!TextUtils.isEmpty(IMEI)) {
				mSDKInfo.put(key, IMEI);
			}
			setSDKInfo(context,mSDKInfo);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 *删除文件
	 * @param context
	 * @param configPostfix
	 */
	public  void deleteFile(Context context , String  configPostfix){
		try {
			// The directory is created here too, just as in the read and write paths.
			File file = new File(FileUtil.SDCardRoot + "hwy");
			if(!file.exists()) {
				file.mkdir();
			}
			File targetFile = new File(file, Utils.getCurrentAppPackageName(context) + configPostfix);
			if(targetFile.exists()){
				targetFile.delete();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
