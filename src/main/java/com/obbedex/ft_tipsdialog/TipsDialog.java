/*
 * Builds a title-free, non-cancelable dialog from a named layout and sizes its window to a
 * fraction of the screen each time it is shown. The constructor inflates the layout and caches the
 * title, message, button and divider views, then picks width and height fractions for a tablet or
 * a phone. The setters fill those views. show() runs fitScreen, which reads the current
 * orientation and display size, applies the chosen fractions and caps the width at 850 pixels on
 * tablets before the window appears.
 */
package com.obbedex.ft_tipsdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.ft_logger.LogProxy;

public class TipsDialog extends Dialog{
    private static final String TAG = TipsDialog.class.getCanonicalName();
    private Context mContext = null;
    private Window mDialogWindow = null;
    private WindowManager.LayoutParams mLayoutParams = null;
    
    private RelativeLayout mDialogLayout;
    private TextView mTitleTextView;
    private TextView mMessageTextView;
    private Button mPositiveButton,mNegativeButton;
    /**
     * Public flags that become true once the matching button has been configured; nothing here
     * resets them.
     */
    public boolean mIsPositiveButton=false;
    public boolean mIsNegativeButton=false;
    private View divideView;
    
    //landscape
    private float Landscape_Width_Percent_Normal = 0.5f;//0.5
    private float Landscape_Height_Percent_Normal = 0.4f;//0.4
    
    //portrait
    private float Portrait_Width_Percent_Normal = 0.8f;//0.8
    private float Portrait_Height_Percent_Normal = 0.3f;//0.3

	/**
	 * Upper bound in pixels for a tablet dialog dimension, applied by checkMax.
	 */
	private final int Size_Max = 850;

    public TipsDialog(Context context) {
    	super(context);
    	mContext = context;
    	// The back key and outside touches cannot dismiss it, so callers must dismiss it from a
    	// button listener.
    	this.setCancelable(false);
        // InitUI must finish before any setter runs, because the setters use the views it finds.
        InitUI(context);
    }
    
    private void InitUI(Context mContext)
    {

		// Android requires window features to be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ReflectUtil.getLayoutId(getContext(),
				"ft_tipsdialog_tips_dialog"));

		//获取Title
		mTitleTextView = (TextView) findViewById(ReflectUtil.getViewId(
				getContext(), "ft_tipsdialog_no_back_title"));

		//获取Message
		mMessageTextView = (TextView) findViewById(ReflectUtil.getViewId(
				getContext(), "ft_tipsdialog_no_back_message"));

		//获取left Button
		mPositiveButton = (Button) findViewById(ReflectUtil.getViewId(
				getContext(), "ft_tipsdialog_no_back_positiveButton"));
		//获取right Button
		mNegativeButton = (Button) findViewById(ReflectUtil.getViewId(
				getContext(), "ft_tipsdialog_no_back_negativeButton"));

		divideView = findViewById(ReflectUtil.getViewId(
				getContext(), "ft_tipsdialog_divide_ngandpt"));

		mPositiveButton.getPaint().setFakeBoldText(true);//加粗Text
		mNegativeButton.getPaint().setFakeBoldText(true);//加粗Text

		//适配一下平板
		if(isTablet(mContext))
		{
			Portrait_Width_Percent_Normal = 0.45f;
			Landscape_Width_Percent_Normal = 0.35f;
			Portrait_Height_Percent_Normal = 0.25f;
			Landscape_Height_Percent_Normal = 0.4f;
		}
		else {
			Portrait_Width_Percent_Normal = 0.8f;
			Landscape_Width_Percent_Normal = 0.5f;
			Portrait_Height_Percent_Normal = 0.45f;
			Landscape_Height_Percent_Normal = 0.65f;
		}

		Log.i("TipsDialog", "init UI");
    }
   
    @Override
    public void show() 
    {
		// Sizing runs on every show, so a rotation between shows is picked up.
		fitScreen();
        super.show();
    }
   
    public void setTitle(String text) {
        mTitleTextView.setText(text);
    }
    
    public void setTitleSize(float Size) {
    	mTitleTextView.setTextSize(Size);
    }
    
    public void setTitleColor(int color) {
    	mTitleTextView.setTextColor(color);
    }
   
    public void setMessage(String text) {
    	mMessageTextView.setText(text);
    }
    
    public void setMessageCenter(String text) {
    	// Centers the text within its view, unlike setMessage, which keeps the layout's gravity.
    	mMessageTextView.setGravity(Gravity.CENTER);
    	mMessageTextView.setText(text);
    }
    
    public void setMessageSize(float Size) {
    	mMessageTextView.setTextSize(Size);
    }
    
    public void setMessageColor(int color) {
    	mMessageTextView.setTextColor(color);
    }
    
    public void setPositiveButton(String text, View.OnClickListener listener) {
    	mPositiveButton.setText(text);
    	// The divider appears together with the positive button; setNegativeButton leaves it
    	// alone.
    	divideView.setVisibility(View.VISIBLE);
    	mPositiveButton.setVisibility(View.VISIBLE);
    	mPositiveButton.setOnClickListener(listener);
    	mIsPositiveButton = true;
    }
   
    public void setNegativeButton(String text, View.OnClickListener listener) {
    	mNegativeButton.setText(text);
    	mNegativeButton.setVisibility(View.VISIBLE);
    	mNegativeButton.setOnClickListener(listener);
    	mIsNegativeButton = true;
    }
    
    /**
     * Writes pixel sizes straight into the window attributes. show() recomputes both through
     * fitScreen, so sizes set before showing are replaced.
     */
    public void setDialogSize(int width ,int height) {
    	mDialogWindow = this.getWindow();
    	mLayoutParams = mDialogWindow.getAttributes();
    	mLayoutParams.width = width;
    	mLayoutParams.height = height;
    	mDialogWindow.setAttributes(mLayoutParams);    	
    }
    
    public void setDialogBackgroundColor(int color) {
    	mDialogLayout.setBackgroundColor(color);    	
    }
    
    private  void fitScreen() {
      	
    	WindowManager mWindowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
    	DisplayMetrics metrics = new DisplayMetrics();
    	mWindowManager.getDefaultDisplay().getMetrics(metrics);
    	mDialogWindow=this.getWindow();
        mLayoutParams=mDialogWindow.getAttributes();
        boolean landscapeFlag = isScreenOriatationLandscape(mContext);
        
        Log.d(TAG, "landscapeFlag "+landscapeFlag);
        
        // For example, a tablet in landscape at 2560 x 1600 gets a width of 2560 * 0.35 = 896,
        // which checkMax then lowers to 850.
        mLayoutParams.width = (int) (metrics.widthPixels * (landscapeFlag ? Landscape_Width_Percent_Normal : Portrait_Width_Percent_Normal));
        mLayoutParams.height = (int) (metrics.heightPixels * (landscapeFlag ? Landscape_Height_Percent_Normal : Portrait_Height_Percent_Normal));
        mLayoutParams.width = checkMax(mLayoutParams.width);
        mLayoutParams.height = checkMax(mLayoutParams.height);
        // The height set above is replaced by WRAP_CONTENT, so the final window height follows the
        // content while the width keeps its computed value.
        mLayoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        
        mDialogWindow.setAttributes(mLayoutParams);
        mDialogWindow.setGravity(Gravity.CENTER);
    }
    
    private boolean isScreenOriatationLandscape(Context context) {
        // Reads the orientation from the constructor's context at the moment of the call.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
    
    private int checkMax(int input){
    	WindowManager mWindowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
    	DisplayMetrics metrics = new DisplayMetrics();
    	mWindowManager.getDefaultDisplay().getMetrics(metrics);
		
		// Phones pass through unchanged. On tablets any value above 850 is clamped, so 896 becomes
		// 850 and 720 stays 720.
		if(!isTablet(getContext())){
			return input;
		}else if(input>Size_Max){
			return Size_Max;
		}
		return input;
    	
    }


	public boolean isTablet(Context context) {
		LogProxy.d(TAG, "screenLayout="+context.getResources().getConfiguration().screenLayout);
		LogProxy.d(TAG, "Configuration.SCREENLAYOUT_SIZE_MASK="+Configuration.SCREENLAYOUT_SIZE_MASK);

		// Masks out the screen size bits. LARGE and XLARGE both compare at least LARGE, so both
		// count as tablets, while SMALL and NORMAL do not.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
    
}
