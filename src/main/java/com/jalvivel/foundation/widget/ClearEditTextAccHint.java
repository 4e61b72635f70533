/*
 * A RelativeLayout that wraps an EditText and places a clear icon at its right edge; tapping the
 * icon empties the text. Construction reads the icon drawable and an optional warning title from
 * styleable attributes found by name, sets paddings, then registers this layout as the box's text
 * watcher and the icon's click listener. The icon is hidden while the text is empty or the box
 * lacks focus. Each text event is passed on to up to two optional listeners.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.utils.ReflectResourcer;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.Utility;

public class ClearEditTextAccHint extends RelativeLayout implements TextWatcher, View.OnClickListener {

	/**
	 * 属性TAG
	 */
	private final String TAG = ClearEditTextAccHint.class.getSimpleName();

	/**
	 * 输入框
	 */
	private EditText editText;

	/**
	 * 清空按钮
	 */
	private ImageView clearImage;

	private TextView textView;

	/**
	 * 垂直边距
	 */
	private final int PaddingTop = 10;

	/**
	 * 垂直边距
	 */
	private final int PaddingBottom = 16;

	/**
	 * 水平边距
	 */
	private final int MarginRight = 10;

	/**
	 * These callbacks are null until set, and every event checks for null first, so either, both
	 * or neither may be registered.
	 */
	OnFocusChange onFocusChange = null;

	OnTextChange onTextChange = null;

	OnTextChangeWithParam onTextChangeWithParam = null;

	public void setOnFocusChange(OnFocusChange listener) {
		onFocusChange = listener;
	}

	public void setOnTextChange(OnTextChange listener) {
		onTextChange = listener;
	}

	public void setOnTextChangeWithParam(OnTextChangeWithParam onTextChangeWithParam) {
		this.onTextChangeWithParam = onTextChangeWithParam;
	}

	public ClearEditTextAccHint(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The inner EditText gets the same attributes and default style, so XML attributes set on
		// this layout also shape the edit box.
		editText = new EditText(context, attrs, defStyleAttr);
		initWithAttrs(context, attrs);
	}

	public ClearEditTextAccHint(Context context, AttributeSet attrs) {
		super(context, attrs);
		editText = new EditText(context, attrs);
		initWithAttrs(context, attrs);
	}

	private void initWithAttrs(Context context, AttributeSet attrs) {
		RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		addView(editText, contentLayoutParams);

		// When the styleable array is not found, no attributes are read: the gray close drawable
		// is used and the warning title stays empty.
		int[] styleable = ReflectResourcer.getStyleableArray(context, "ft_foundation_sdk_clearEdit");

		int rid = 0;
		String warn_title = "";
		if (styleable != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable);

			rid = typedArray.getResourceId(

					ReflectResourcer.getStyleable(context, "ft_foundation_sdk_clearEdit_clear_src"), 0);

			warn_title = typedArray.getString(

					ReflectResourcer.getStyleable(context, "ft_foundation_sdk_clearEdit_warn_title"));

			// A missing warn_title attribute comes back null and is turned into an empty string so
			// the equals check below works.
			if(warn_title == null) {
				warn_title = "";
			}
		} else {
			rid = ReflectResourcer.getDrawableId(context, "ft_foundation_sdk_button_gray_close");
		}

		clearImage = new ImageView(context);
		clearImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		clearImage.setPadding(0, PaddingTop, 0, PaddingBottom);

		// Without a warning title, the box gets a margin5 left inset; with one, its left padding
		// is zero. Top and bottom padding are margin10 in both cases.
		if(warn_title.equals("")) {
			editText.setPadding((int)(context.getResources().getDimension(ReflectResourcer.getDimenId(context, "ft_foundation_sdk_margin5"))),
								(int)(context.getResources().getDimension(ReflectResourcer.getDimenId(context, "ft_foundation_sdk_margin10"))),
								0,
								(int)(context.getResources().getDimension(ReflectResourcer.getDimenId(context, "ft_foundation_sdk_margin10"))));
		}
		else {
			editText.setPadding(0,
					(int)(context.getResources().getDimension(ReflectResourcer.getDimenId(context, "ft_foundation_sdk_margin10"))),
					0,
					(int)(context.getResources().getDimension(ReflectResourcer.getDimenId(context, "ft_foundation_sdk_margin10"))));
		}

		// A resource id of 0 means no drawable was given, and the icon is then left without an
		// image.
		if (rid > 0) {
			clearImage.setImageResource(rid);
		}
		RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		relativeLayoutParams.rightMargin = MarginRight;

		relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		// Vertical alignment uses editText.getId(). The box is built from the shared attributes,
		// so it carries any id given there.
		relativeLayoutParams.addRule(RelativeLayout.ALIGN_TOP, editText.getId());
		relativeLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, editText.getId());

		// setMargins overwrites the rightMargin assigned above, so the right margin becomes the
		// margin10 dimension and the top margin becomes margin2.
		relativeLayoutParams.setMargins(0, (int)(context.getResources().getDimension(ReflectResourcer.getDimenId(context, "ft_foundation_sdk_margin2"))), (int)(context.getResources().getDimension(ReflectResourcer.getDimenId(context, "ft_foundation_sdk_margin10"))), 0);

		addView(clearImage, relativeLayoutParams);
		// Listeners are attached before the text is cleared, so setText("") runs onTextChanged and
		// sets the icon's first visibility from the empty content.
		editText.addTextChangedListener(this);
		clearImage.setOnClickListener(this);
		editText.setText("");

		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Reads the box's own focus instead of the hasFocus argument. On gaining focus,
				// the icon reappears only if there is text.
				if (!editText.hasFocus()) {
					if (onFocusChange != null) {
						onFocusChange.lostFocus();
					}
					clearImage.setVisibility(View.GONE);
				} else {
					if (onFocusChange != null) {
						onFocusChange.hasFocus();
					}
					if (editText.getText().length() != 0) {
						clearImage.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	public static interface OnFocusChange {
		public void hasFocus();

		public void lostFocus();
	}

	@Override
	public void onClick(View arg0) {
		editText.setText("");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (onTextChange != null) {
			onTextChange.beforeTextChange();
		}

		if(onTextChangeWithParam != null) {
			onTextChangeWithParam.beforeTextChange(s, start, count, after);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String newStr = editText.getText().toString();
		if (StringUtility.isEmpty(newStr)) {
			clearImage.setVisibility(View.GONE);
		} else if (clearImage.getVisibility() != View.VISIBLE) {
			clearImage.setVisibility(View.VISIBLE);
			int[] show = Utility.getViewSize(clearImage);
			int padding = 10 + show[0] + 10;
			editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), padding, editText.getPaddingBottom());
		}

		// Both listeners run after the icon is updated, so they see its new visibility.
		if (onTextChange != null) {
			onTextChange.onTextChange();
		}

		if(onTextChangeWithParam != null) {
			onTextChangeWithParam.onTextChange(s, start, before, count);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (onTextChange != null) {
			onTextChange.afterTextChange();
		}

		if(onTextChangeWithParam != null) {
			onTextChangeWithParam.afterTextChange(s);
		}
	}

	public String getEditText() {
		return editText.getText().toString();
	}

	/**
	 * Always returns null. The new text still passes through onTextChanged and the listeners.
	 */
	public String setEditText(String str) {
		editText.setText(str);
		return null;
	}

	public EditText getEdit(){
		return editText;
	}

	public static interface OnTextChange {
		public void beforeTextChange();
		public void onTextChange();
		public void afterTextChange();
	}

	public static interface OnTextChangeWithParam {
		public void beforeTextChange(CharSequence s, int start, int count, int after);
		public void onTextChange(CharSequence s, int start, int before, int count);
		public void afterTextChange(Editable s);
	}
}
