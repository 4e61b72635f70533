/*
 * A dialog centred on screen that shows a layout chosen by the caller and widens itself to four
 * fifths of the screen width. It sends clicks on a caller-chosen set of view ids to one registered
 * listener. The constructor only stores the layout and the ids, and onCreate applies them, so
 * register a listener before any listed view can be clicked. A touch on the dialog's window that
 * lands outside a focused text field closes the soft keyboard.
 */
package com.obbedex.sdk.krself.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.utils.KeyBoardUtil;

public class CustomerDialog extends Dialog implements View.OnClickListener{

    private static final String TAG = "CustomerDialog";

    private Context mContext;
    private int layoutResID; // 布局文件id
    private int[] listenedItems; // 需要监听点击的控件id

    public CustomerDialog(@NonNull Context mContext, int layoutResID, int[] listenedItems) {
        // The theme is looked up by its resource name at runtime, so that style must exist in the
        // host package's resources.
        super(mContext,ReflectUtil.getStyleId(mContext,"ft_tipsdialog_basestyle_Dialog"));
        this.mContext = mContext;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    /**
     * Every touch returns true, so the event always counts as consumed. The keyboard check runs
     * only on ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //点击空白区域关闭键盘
            View v = getCurrentFocus();//获取目前得到焦点的View
            if (KeyBoardUtil.isShouldHideKeyboard(v, event)) {
                KeyBoardUtil.hideKeyboard(v.getWindowToken(), mContext);//隐藏键盘
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // The layout is inflated here, not in the constructor, so the listened ids can be resolved
        // only after this line. The context passed in must be an Activity, because the code below
        // casts it to read the display width.
        setContentView(layoutResID);
        //获取当前Activity所在的窗体
        Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        //获取设置Dialog的参数
        WindowManager.LayoutParams p =  getWindow().getAttributes();
        // 设置Dialog的宽度为当前手机屏幕宽度的4/5
        p.width = d.getWidth() * 4 / 5;
        //应用Dialog的参数
        getWindow().setAttributes(p);
        //设置点击Dialog以外的区域Dialog会消失
        setCanceledOnTouchOutside(true);
        //设置需要监听的点击事件的控件
        for (int id : listenedItems){
            // Each id in listenedItems must name a view in this layout, otherwise findViewById
            // yields null and the call throws. All listed views share this dialog as their click
            // handler.
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 定义一个点击事件参数接口
     * 接口中有一个参数返回值 dialog-dialog实例对象 view-被点击的控件
     */
    public interface OnItemClickListener{
        public void OnItemClickListener(CustomerDialog dialog, View view);
    }
    /**
     * There is a single listener slot, so registering again replaces the previous listener.
     */
    private OnItemClickListener listener;
    public void OnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        // The dialog is passed together with the clicked view, so one listener can tell the items
        // apart by view id and can dismiss the dialog.
        listener.OnItemClickListener(this,v);
    }

}
