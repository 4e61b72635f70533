/*
 * Builds and drives a full-screen network-diagnosis popup whose texts, layouts and images are all
 * looked up by resource name at runtime, with text names prefixed by the current language.
 * getDialog inflates the view and wires its buttons, which report to the host through
 * IPopupWindowClick. The listener receives one result per check, posts it to the main-thread
 * handler, and adText appends a status row and counts it. When the count reaches the size of
 * NetWorkUtil's Tasklist, adText shows the final verdict. getDialog must run before any listener
 * callback, because the callbacks use the views it assigns.
 */
package org.bravivia.network.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.bravivia.network.INetWorkCallback;
import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.TaskUtil;
import org.bravivia.network.util.NetWorkLog;
import org.bravivia.network.util.SgUtil;

public class CheckDialog {
    /**
     * Number of adText calls since the last start press; the final verdict is shown only when it
     * equals the task list size.
     */
    private int index = 0;
    private Activity activity;
    private GifView gifView;
    private Movie movie;
    private Button btnStart,btn_check_msg_result;
    private IPopupWindowClick click;
    private EditText editText;
    private LinearLayout errLay,txt_lay;
    private TextView checkResult,check_result_title,device_msg,checkOverState,deviceInfoTxt;
    /**
     * Prefix for every text resource name, e.g. "cn" plus "_btn_start" gives "cn_btn_start".
     */
    public String language="";
    private PopupWindow popupWindow;
    private ImageView check_over_img;
    /**
     * Verdict text: set to the _network_ok string in getDialog and replaced by _network_failed as
     * soon as any check reports a status other than "正常".
     */
    private String checkOver;
    /**
     * Stays null until end() builds the report; getStringBuffer hides the null from callers.
     */
    private StringBuffer stringBuffer;
    public CheckDialog(Activity activity, IPopupWindowClick click) {
        this.activity=activity;
        this.click=click;
        this.language= NetWorkUtil.getInstance().language;
    }
    /**
     * Bound to the main looper so that runnables posted from the listener update views on the UI
     * thread; it handles no messages of its own.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    @SuppressLint("MissingInflatedId")
    public PopupWindow getDialog() {
        // getId resolves names through getIdentifier, so every layout, id and drawable named here
        // must exist in the activity's package.
        LinearLayout view = (LinearLayout) activity.getLayoutInflater().inflate(getId("check_network_layout","layout"), null);
        popupWindow=new PopupWindow(activity);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView network_check= (TextView) view.findViewById(getId("network_check","id"));
        network_check.setText(getString(language+"_network_title"));
        TextView check_index= (TextView) view.findViewById(getId("check_index","id"));
        check_index.setText(getString(language+"_check_index"));
        checkResult= (TextView) view.findViewById(getId("txt_result","id"));
        checkResult.setText(getString(language+"_txt_result_b"));
        deviceInfoTxt= (TextView) view.findViewById(getId("device_info","id"));
        TextView decs_1= (TextView) view.findViewById(getId("desc_1","id"));
        decs_1.setText(getString(language+"_desc_1"));
        check_result_title= (TextView) view.findViewById(getId("check_result_title","id"));
        // Must be set before any check result arrives, because adText detects success by comparing
        // checkOver with this same string.
        checkOver=getString(language+"_network_ok");
        checkOverState= (TextView) view.findViewById(getId("check_result_msg","id"));
        checkOverState.setText("");
        txt_lay= (LinearLayout) view.findViewById(getId("txt_lay","id"));
        errLay= (LinearLayout) view.findViewById(getId("error_lay","id"));
        errLay.setVisibility(View.GONE);
        editText= (EditText) errLay.findViewById(getId("txt_input","id"));
        // Chinese with one specific channel id gets the _mys hint variant; every other case uses
        // the plain hint.
        if ("cn".equals(language)) {
            if ("mys_googleplay".equals(NetWorkUtil.getInstance().gameInfo.getChannelId())) {
                editText.setHint(getString(language + "_ed_text_hint_mys"));
            } else {
                editText.setHint(getString(language + "_ed_text_hint"));
            }
        }else {
            editText.setHint(getString(language+"_ed_text_hint"));
        }
        check_over_img= (ImageView) view.findViewById(getId("check_result_img","id"));
        device_msg= (TextView) view.findViewById(getId("device_msg","id"));
        TextView txt_mail_title= (TextView) view.findViewById(getId("txt_mail_title","id"));
        txt_mail_title.setText(getString(language+"_mail"));
        gifView= (GifView) view.findViewById(getId("gif_play1","id"));
        // Idle animation shown until checking starts; it is replaced by "a_21" on start and by
        // "a_comp" when all checks finish.
        movie =Movie.decodeStream(activity.getResources().openRawResource(getId("a_before","drawable")));
        gifView.setMovie(movie);
        // In landscape the animation is shrunk to 80% on both axes.
        if (!SgUtil.INSTANCE.isOrientationPortrait(activity)) {
            NetWorkLog.d("当前横屏");
            gifView.setScaleX(0.8f);
            gifView.setScaleY(0.8f);
        }
        TextView update_desc= (TextView) view.findViewById(getId("update_desc","id"));
        if ("cn".equals(language)) {
            if ("mys_googleplay".equals(NetWorkUtil.getInstance().gameInfo.getChannelId())) {
                update_desc.setText(getString(language + "_update_desc_mys"));
            } else {
                update_desc.setText(getString(language + "_update_desc"));
            }
        }else  if ("jp".equals(language)) {
            // For "jp" the text is a format string, and the customer service email, wrapped in
            // full-width angle brackets, fills its placeholder.
            update_desc.setText(String.format(getString(language + "_update_desc"), "＜" + NetWorkUtil.getInstance().customerServiceEmail + "＞"));
        }else {
            update_desc.setText(getString(language + "_update_desc"));
        }
        ImageView btn_close= (ImageView) view.findViewById(getId("btn_close","id"));
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Log.d("TAG", "click");
                popupWindow.dismiss();
            }
        });
        btn_check_msg_result= (Button) view.findViewById(getId("btn_check_msg_result","id"));
        btn_check_msg_result.setText(getString(language+"_btn_check_msg_result"));
        // Hidden until adText reaches a failed verdict.
        btn_check_msg_result.setVisibility(View.GONE);
        btn_check_msg_result.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                click.buttonClick(3,"");
            }
        });
        btnStart= (Button) view.findViewById(getId("btn_start","id"));
        btnStart.setText(getString(language+"_btn_start"));
        // Starts disabled with the inactive shape; the device() callback enables it once device
        // info has arrived.
        btnStart.setEnabled(false);
        btnStart.setBackgroundResource(getId("btn_shape1","drawable"));
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connectivity check guards both branches, so with no network neither the
                // start nor the submission is sent.
                if (!isDoCheck()) return;
                // The button's label selects the action: the original _btn_start label means start
                // the checks (type 1), while the _update_error label set by adText after a failure
                // means submit the text (type 2).
                if (getString(language+"_btn_start").equals(btnStart.getText().toString())) {

                    click.buttonClick(1,"");
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(getId("btn_shape1","drawable"));
                    btnStart.setVisibility(View.GONE);
                    checkResult.setText(getString(language+"_txt_result_p"));
                    decs_1.setVisibility(View.GONE);
                    // Resets the counter so this run's results are counted from zero against the
                    // task list size.
                    index=0;
                    movie =Movie.decodeStream(activity.getResources().openRawResource(getId("a_21","drawable")));
                    gifView.setMovie(movie);
                }else {
                    String txt = editText.getText().toString();
                    // Rejects input shorter than 5 characters, e.g. "abcd" shows the error toast
                    // and sends nothing.
                    if (txt == null || txt.isEmpty() || txt.length() < 5) {
                        Toast.makeText(activity,getString(language+"_ed_text_error"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Stays disabled after submitting until updateResult(false) re-enables it.
                    btnStart.setEnabled(false);
                    btnStart.setBackgroundResource(getId("btn_shape1","drawable"));
                    click.buttonClick(2, editText.getText().toString());
                }
            }
        });
        return popupWindow;
    }

    /**
     * Returns false, after a long toast, when SgUtil reports no connection; otherwise returns
     * true.
     */
    private boolean isDoCheck() {
        if (!SgUtil.INSTANCE.netWorkIsConnected(activity)) {
            Toast.makeText(activity,getString(language+"_no_network_msg"),Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * On false, shows the failure toast and re-enables the button with the active shape so the
     * submission can be retried; on true it only shows a toast and the button stays disabled.
     */
    public void updateResult(boolean result) {
        if (!result) {
            Toast.makeText(activity,getString(language+"_update_failed"),Toast.LENGTH_SHORT).show();
            btnStart.setEnabled(true);
            btnStart.setBackgroundResource(getId("btn_shape","drawable"));
        }else {
            Toast.makeText(activity,getString(language+"_update_success"),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Builds a separate full-screen popup that shows the report text built by end(); if end() has
     * not run yet, the body is empty.
     */
    public PopupWindow getResultMsgDialog() {
        PopupWindow window=new PopupWindow(activity);
        LinearLayout viewMsg = (LinearLayout) activity.getLayoutInflater().inflate(getId("check_result_msg_layout","layout"), null);
        window.setContentView(viewMsg);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        TextView check_result_dialog_txt= (TextView) viewMsg.findViewById(getId("check_result_dialog_txt","id"));
        check_result_dialog_txt.setText(getStringBuffer().toString());
        TextView result_txt_title= (TextView) viewMsg.findViewById(getId("result_txt_title","id"));
        result_txt_title.setText(getString(language+"_look_result_title") );
        Button result_btn_cancel= (Button) viewMsg.findViewById(getId("result_btn_cancel","id"));
        result_btn_cancel.setText(getString(language+"_btn_cancel" ));
        result_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                window.dismiss();
            }
        });
      return window;
    }
    /**
     * When no report exists it returns a new empty buffer on each call without storing it, so
     * callers never see null.
     */
    public StringBuffer getStringBuffer() {
        if (stringBuffer ==null) {
            return new StringBuffer();
        }
        return stringBuffer;
    }
    /**
     * Handles one callback per check. ping, dns, socket and http_https each post a row labelled
     * "正常" or "异常". device posts a row with no status and fills in the device texts. Only end()
     * does not post to the handler.
     */
    public INetWorkCallback listener=new INetWorkCallback() {
        @Override public void ping(boolean result) {
            NetWorkLog.d("ping result:" + result);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adText("远程服务器域名解析:", result ?"正常":"异常");
                        }
                    });
        }
        @Override public void dns(boolean result) {
            NetWorkLog.d("dns result:" + result);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adText("远程服务器DNS解析:", result ?"正常":"异常");
                        }
                    });
        }

        @Override public void device(boolean result) {
            NetWorkLog.d("device result:" + result);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null status shows the label alone, and adText never marks the
                            // verdict failed for it, but the row still counts toward the total.
                            adText(NetWorkUtil.getInstance().infoPageDevice, null);
                            device_msg.setText(NetWorkUtil.getInstance().infoPageDevice);
                            deviceInfoTxt.setText(NetWorkUtil.getInstance().homeDeviceInfo);
                            // This is the only place that first enables the start button, so
                            // checking cannot begin until device info has been delivered.
                            btnStart.setEnabled(true);
                            btnStart.setBackgroundResource(getId("btn_shape","drawable"));
                        }
                    });
        }

        @Override public void socket(boolean result) {
            NetWorkLog.d("socket result:" + result);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adText("远程服务器Socket连接:", result ?"正常":"异常");
                        }
                    });
        }

        @Override public void http_https(boolean result) {
            NetWorkLog.d("http result:" + result);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            adText("远程文件访问测试:", result ?"正常":"异常");
                        }
                    });
        }

        // Runs on the caller's thread and touches no views. It rebuilds the report from scratch:
        // basic game info first, then the info map entries for DEVICE, HTTP_HTTPS, DNS and SOCKET,
        // in that order.
        @Override public void end() {
            stringBuffer =new StringBuffer("====基础信息====\n");
            stringBuffer.append("产品Id:"+NetWorkUtil.getInstance().gameInfo.getProjectId()+"\n");
            stringBuffer.append("产品Name:"+NetWorkUtil.getInstance().gameInfo.getProjectName()+"\n");
            stringBuffer.append("产品Version:"+ SgUtil.INSTANCE.getAppVersionName(activity)+"\n");
            stringBuffer.append("渠道Id:"+NetWorkUtil.getInstance().gameInfo.getChannelId()+"\n");
            stringBuffer.append("渠道Version:"+NetWorkUtil.getInstance().gameInfo.getChannelVersion()+"\n");
            stringBuffer.append("帐号Id:"+NetWorkUtil.getInstance().gameInfo.getUid()+"\n");
            stringBuffer.append("服务器Id:"+NetWorkUtil.getInstance().gameInfo.getServerId()+"\n");
            stringBuffer.append(NetWorkUtil.getInstance().info.get(TaskUtil.DEVICE)+"\n");
            stringBuffer.append("\n====HTTP/HTTPS====\n");
            stringBuffer.append(NetWorkUtil.getInstance().info.get(TaskUtil.HTTP_HTTPS)+"\n");
            stringBuffer.append("\n====DNS====\n");
            stringBuffer.append(NetWorkUtil.getInstance().info.get(TaskUtil.DNS)+"\n");
            stringBuffer.append("====Socket====\n");
            stringBuffer.append(NetWorkUtil.getInstance().info.get(TaskUtil.SOCKET));
            NetWorkLog.d(stringBuffer.toString());
            NetWorkLog.d("the end");
        }

        // Shows the error message in the result line and disables the start button; it does not
        // change the counter or the verdict.
        @Override
        public void error(String errMsg) {
            NetWorkLog.d("error");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            checkOverState.setVisibility(View.VISIBLE);
                            checkOverState.setText(errMsg);
                            btnStart.setEnabled(false);
                            btnStart.setBackgroundResource(getId("btn_shape1","drawable"));
                        }
                    });

        }
    };
    /**
     * Counts one result and fails the verdict on any non-null status other than "正常". On the call
     * that makes the count equal the task list size, it shows the final state. Every call,
     * including that last one, also appends a row. Example: with 5 tasks and only dns reporting
     * "异常", the fifth call shows the failed text in red and relabels the start button.
     */
    private void adText(String s1, String s2) {
        index++;
        // Once failed, the verdict is never set back to ok on this instance, because nothing here
        // restores checkOver or checkOverImg.
        if (!"正常".equals(s2) && s2!=null ) {
            checkOver=getString(language+"_network_failed");
            checkOverImg ="failed";
        }
        // The test is for equality, so the final block runs once per run, and calls past the count
        // only add rows.
        if (index == NetWorkUtil.getInstance().Tasklist.size()) {
            checkResult.setText(getString(language + "_txt_result_e"));
            checkResult.setTextColor(Color.GREEN);
            movie =Movie.decodeStream(activity.getResources().openRawResource(getId("a_comp","drawable")));
            gifView.setMovie(movie);
            checkOverState.setVisibility(View.VISIBLE);
            checkOverState.setText(checkOver);
            check_over_img.setImageResource(getId(checkOverImg,"drawable"));
            // Success is detected by comparing strings, so checkOver must still hold exactly the
            // _network_ok text.
            if (getString(language+"_network_ok").equals(checkOver)) {
                checkOverState.setTextColor(Color.GREEN);
                check_result_title.setVisibility(View.VISIBLE);

                if ("cn".equals(language)) {
                    if ("mys_googleplay".equals(NetWorkUtil.getInstance().gameInfo.getChannelId())) {
                        check_result_title.setText(getString(language + "_check_result_title_mys"));
                    } else {
                        check_result_title.setText(getString(language + "_check_result_title1"));
                    }
                }else   if ("jp".equals(language)) {
                    check_result_title.setText(String.format(getString(language+"_check_result_title1"), "＜" + NetWorkUtil.getInstance().customerServiceEmail + "＞"));
                } else {
                    check_result_title.setText(getString(language+"_check_result_title1"));
                }
            }else {
                // The failure path reveals the result button and the error input, and relabels the
                // start button to _update_error so its click handler takes the submission branch.
                btn_check_msg_result.setVisibility(View.VISIBLE);
                checkOverState.setTextColor(Color.RED);
                errLay.setVisibility(View.VISIBLE);
                btnStart.setText(getString(language+"_update_error"));
                btnStart.setEnabled(true);
                btnStart.setVisibility(View.VISIBLE);
                btnStart.setBackgroundResource(getId("btn_shape","drawable"));
            }
        }
        // A fresh row view is inflated on each call with 10 px of top padding and appended below
        // the earlier rows.
        LinearLayout layout = (LinearLayout) activity.getLayoutInflater().inflate(getId("network_state","layout"), null);
        layout.setPadding(0,10,0,0);
        TextView txt1 = (TextView) layout.findViewById(getId("state_1","id"));
        TextView txt2 = (TextView) layout.findViewById(getId("state_2","id"));
        txt1.setText(s1);
        txt2.setText("");
        if (s2 != null && !s2.isEmpty()) {
            txt2.setText(s2);
            if ("正常".equals(s2)) {
                txt2.setTextColor(Color.GREEN);
            } else {
                txt2.setTextColor(Color.RED);
            }
        }
        txt_lay.addView(layout);
    }
    /**
     * Name of the drawable shown for the verdict: "success" until a failed check sets it to
     * "failed".
     */
    private String checkOverImg ="success";

    /**
     * getIdentifier returns 0 when no resource matches the name and type.
     */
    public int getId(String layoutName,String type) {
        return activity.getResources().getIdentifier(layoutName, type, activity.getPackageName());
    }
    /**
     * Looks up the language-specific string first. If that lookup throws, it swaps the first two
     * characters for "cn" and tries again, e.g. "jp_btn_start" becomes "cn_btn_start". It returns
     * "" if both lookups fail.
     */
    public String getString(String stringName) {
        String s="";
        try {
            s=activity.getResources().getString(getId(stringName,"string"));
        } catch (Exception e) {
            s="";
            // fall back to the "cn" variant of the same resource name
            String name="cn"+stringName.substring(2);
            try {
                s=activity.getResources().getString(getId(name,"string"));
            } catch (Exception e1) {

            }
        }
        return s;
    }
}
