/*
 * Combines a text field with a right-hand icon that switches the field between masked and plain
 * password entry. The constructors build the inner EditText from this view's attributes, then
 * initWithAttrs adds the field and icon and registers this object as text watcher and click
 * listener. Text changes and focus decide whether the icon shows, while the isClick flag, read and
 * flipped by onClick, records which input type and drawable are current.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.utils.ReflectResourcer;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.Utility;

public class EditTextWithVisPwd extends RelativeLayout implements TextWatcher,View.OnClickListener{
	private final String TAG = EditTextWithVisPwd.class.getSimpleName();
	private final int PaddingTop = 10;
	private final int PaddingBottom = 16;
	private final int MarginRight = 10;
	private Context mContext;
	private ImageView clearImage;
	/**
	 * false means the next tap switches to visible text; onClick flips it together with the input
	 * type and icon.
	 */
	private boolean isClick=false;
	private EditText editText;
	private TextView textView;

	public EditTextWithVisPwd(Context context, AttributeSet attrs){
		super(context, attrs);
		mContext=context;
		// Built from the same attributes, so the field's XML settings, including its initial input
		// type, come from this widget's declaration.
		editText=new EditText(context,attrs);
		initWithAttrs(context,attrs);
		Log.i(TAG,"init success");
	}
	public EditTextWithVisPwd(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		mContext=context;
		editText=new EditText(context,attrs,defStyle);
		initWithAttrs(context,attrs);
		Log.i(TAG,"init success uck");
	}
	private void initWithAttrs(Context mContext, AttributeSet attrs) {
		RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		addView(editText,linearParams);
		int[] typedArray= ReflectResourcer.getStyleableArray(mContext,"ft_foundation_sdk_clearEdit");
		Resources resources = mContext.getResources();
		String warnTile="";
		int imageId;
		if (typedArray != null) {
			TypedArray ta = mContext.obtainStyledAttributes(attrs, typedArray);
			imageId = ta.getResourceId(ReflectResourcer.getStyleable(mContext, "ft_foundation_sdk_clearEdit_clear_src"), 0);
			warnTile=ta.getString(ReflectResourcer.getStyleable(mContext, "ft_foundation_sdk_clearEdit_warn_title"));
			if (warnTile==null)warnTile="";

		}else {
			// Default icon when no styleable array is found; it is the same drawable onClick sets
			// when returning to masked entry.
			imageId = ReflectResourcer.getDrawableId(mContext, "ft_foundation_sdk_hide_pwd");
		}
		clearImage = new ImageView(mContext);
		clearImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		clearImage.setPadding(0, PaddingTop, 0, PaddingBottom);
		if(warnTile.equals("")){
			editText.setPadding((int)resources.getDimension(ReflectResourcer.getDimenId(mContext, "ft_foundation_sdk_margin5")),
					(int)resources.getDimension(ReflectResourcer.getDimenId(mContext, "ft_foundation_sdk_margin10")),
					0,
					(int)resources.getDimension(ReflectResourcer.getDimenId(mContext, "ft_foundation_sdk_margin10")));
		}else {
			// A non-empty warn title sets the left padding to 0; top and bottom stay at margin10.
			editText.setPadding(0,
					(int)resources.getDimension(ReflectResourcer.getDimenId(mContext, "ft_foundation_sdk_margin10")),
					0,
					(int)resources.getDimension(ReflectResourcer.getDimenId(mContext, "ft_foundation_sdk_margin10")));
		}
		// Skipped when the attribute is absent, since getResourceId then returns 0.
		if( imageId > 0 ) {
			clearImage.setImageResource( imageId);
		}
		RelativeLayout.LayoutParams textParams =new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.rightMargin = MarginRight;
		textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textParams.addRule(RelativeLayout.ALIGN_TOP, editText.getId());
		textParams.addRule(RelativeLayout.ALIGN_BOTTOM, editText.getId());
		// setMargins overwrites the rightMargin assigned above with the margin10 dimension.
		textParams.setMargins(0,(int)resources.getDimension(ReflectResourcer.getDimenId(mContext, "ft_foundation_sdk_margin2")),
				(int)resources.getDimension(ReflectResourcer.getDimenId(mContext, "ft_foundation_sdk_margin10")),0);
		addView(clearImage,textParams);
		editText.addTextChangedListener(this);
		clearImage.setOnClickListener(this);
		// Fires onTextChanged with empty text after the watcher is registered, so the icon starts
		// hidden.
		editText.setText("");
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override public void onFocusChange(View v, boolean hasFocus) {
				// The icon hides whenever focus leaves and returns on focus only if the field has
				// text.
				if(!editText.hasFocus()) {
					clearImage.setVisibility(View.GONE);
				}else{
					if(editText.getText().length()!=0)
						clearImage.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(StringUtility.isEmpty( editText.getText().toString ()) ){
			clearImage.setVisibility(View.GONE);
		}else if ( clearImage.getVisibility()!= View.VISIBLE ) {
			clearImage.setVisibility(View.VISIBLE);
			int right = Utility.getViewSize(clearImage)[0] + 20;
			editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), right, editText.getPaddingBottom());
		}
	}

	public String getEditText(){
		return editText.getText().toString();
	}
	/**
	 * Always returns null; the text still goes through the watcher, which updates the icon.
	 */
	public String setEditText(String text){
		editText.setText(text);
		return null;
	}

	/**
	 * Replacing the field's focus listener through this reference drops the icon hiding on blur.
	 */
	public EditText getEdit(){
		return editText;
	}


	@Override
	public void onClick(View v) {
		// With isClick false the field switches to visible-password text and the show icon;
		// otherwise it returns to masked password and the hide icon.
		if(!isClick){
			//显示密码明文
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD| InputType.TYPE_CLASS_TEXT);
			clearImage.setImageResource(ReflectResourcer.getDrawableId(mContext, "ft_foundation_sdk_show_pwd"));
			isClick=true;
		}else{
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD| InputType.TYPE_CLASS_TEXT);
			clearImage.setImageResource(ReflectResourcer.getDrawableId(mContext, "ft_foundation_sdk_hide_pwd"));
			isClick=false;
		}
		// Puts the caret after the last character once the input type has changed.
		editText.setSelection(editText.getText().length());
	}
}
