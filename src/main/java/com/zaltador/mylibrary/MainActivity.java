/*
 * Extends UnityPlayerActivity without changing its startup and adds static helpers. myAdd returns
 * an integer sum. Both GetCPU overloads read the first /proc/cpuinfo line containing "hardware"
 * and join it with Build.HARDWARE.
 */
package com.zaltador.mylibrary;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.sydatec.core.UnityPlayerActivity;

import java.io.BufferedReader;
import java.io.FileReader;

public class MainActivity extends UnityPlayerActivity {

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static MainActivity currentActivity;
	
	//将两个整数相加并返回结果
    public static int myAdd(int a, int b) {
    	// Overflow wraps as int arithmetic does: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
    	return a+b;
    }

  //获取CPU型号
    public static String GetCPU()
    {
      String FILENAME="/proc/cpuinfo";
      String result="";
      try 
      {
         FileReader frd=new FileReader(FILENAME);
         BufferedReader brd=new BufferedReader(frd,8192);
         String line;
         // Both slots start empty, so a file with no matching line still yields "&" followed by
         // Build.HARDWARE.
         String[] sn={"",""};
         while((line=brd.readLine())!=null)
         {
            // The match ignores case, and the whole line is kept, label included.
            if(line.toLowerCase().indexOf("hardware")==-1)
               continue;
            sn[0]=line;
            break;
         }
         sn[1]=Build.HARDWARE;
         brd.close();
         // For example, a line "Hardware : abc" with HARDWARE "xyz" gives "Hardware : abc&xyz".
         // Any exception is logged and leaves the empty string.
         result = sn[0] + "&" + sn[1];
       }
      catch (Exception ex) 
      { 
            Log.e("xm",ex.toString());
      }
      return result;
    }
    
    //获取CPU型号
    public static String GetCPU(Activity player)
    {
      // Performs the same lookup as the no-argument GetCPU and returns the same format.
      String FILENAME="/proc/cpuinfo";
      String result="";
      try 
      {
         FileReader frd=new FileReader(FILENAME);
         BufferedReader brd=new BufferedReader(frd,8192);
         String line;
         String[] sn={"",""};
         while((line=brd.readLine())!=null)
         {
            if(line.toLowerCase().indexOf("hardware")==-1)
               continue;
            sn[0]=line;
            break;
         }
         sn[1]=Build.HARDWARE;
         brd.close();
         result = sn[0] + "&" + sn[1];
       }
      catch (Exception ex) 
      { 
            Log.e("xm",ex.toString());
      }
      return result;
    }
}
