/*
 * Wraps an EditText and a clear icon in a RelativeLayout, so the icon sits at the right edge and
 * empties the field when tapped. Each constructor builds the inner EditText from the same XML
 * attributes. initWithAttrs then lays out both children, reads the icon and title from a styleable
 * resolved by name, and registers this view as the text watcher and the click listener. Text
 * changes and focus changes decide whether the icon shows. Every TextWatcher stage is forwarded to
 * the optional OnTextChange and OnTextChangeWithParam listeners, the no-argument one first.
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

/**
 * Acts both as the TextWatcher of the inner EditText and as the click listener of the clear icon,
 * so both sets of callbacks share the fields below.
 */
public class RnClearEditTextAccHint extends RelativeLayout
        implements android.text.TextWatcher, View.OnClickListener {

    private final String TAG = RnClearEditTextAccHint.class.getSimpleName();
    private EditText editText;
    private ImageView clearImage;
    private TextView textView;
    /**
     * These are raw pixel values, not scaled by screen density: 10 px pads the icon on the left,
     * top and right, and 16 px below. MarginRight also feeds the right-padding sum in
     * onTextChanged.
     */
    private final int PaddingTop = 10; // px
    private final int PaddingBottom = 16; // px
    private final int MarginRight = 10; // px

    /**
     * Optional listeners that stay null until their setters are called; every call site checks for
     * null, so leaving any of them unset is allowed.
     */
    OnFocusChange onFocusChange = null;
    OnTextChange onTextChange = null;
    OnTextChangeWithParam onTextChangeWithParam = null;

    /**
     * Called from the inner EditText's focus listener: hasFocus when the field gains focus,
     * lostFocus when it loses it.
     */
    public interface OnFocusChange {
        public void hasFocus();
        public void lostFocus();
    }

    public interface OnTextChange {
        public void beforeTextChange();
        public void onTextChange();
        public void afterTextChange();
    }

    /**
     * Receives the raw TextWatcher arguments; afterTextChange gets the live Editable, so any edit
     * made to it changes the field and runs the watchers again.
     */
    public interface OnTextChangeWithParam {
        public void beforeTextChange(CharSequence s, int start, int count,
                                     int after);
        public void onTextChange(CharSequence s, int start, int count,
                                 int before);
        public void afterTextChange(Editable s);
    }

    public RnClearEditTextAccHint(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The inner field is built from this view's own AttributeSet, so XML attributes such as
        // hint or inputType set on this widget apply to the EditText; it must exist before
        // initWithAttrs adds it as the first child.
        this.editText = new EditText(context, attrs);
        initWithAttrs(context, attrs);
    }

    public RnClearEditTextAccHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.editText = new EditText(context, attrs, defStyle);
        initWithAttrs(context, attrs);
    }

    public void setOnFocusChange(OnFocusChange change) {
        onFocusChange = change;
    }

    public void setOnTextChange(OnTextChange change) {
        onTextChange = change;
    }

    public void setOnTextChangeWithParam(OnTextChangeWithParam change) {
        onTextChangeWithParam = change;
    }

    private void initWithAttrs(Context context, AttributeSet attrs) {
        LayoutParams lp_edit = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp_edit.addRule(CENTER_VERTICAL);
        RnClearEditTextAccHint.this.addView(editText, lp_edit);

        TypedArray a = null;
        String warnTitle = "";
        int resIconId = 0;
        final String styleName = "ft_foundation_sdk_clearEdit";
        final String attrArray[] = {"ft_foundation_sdk_clearEdit_clear_src",
                "ft_foundation_sdk_clearEdit_warn_title"};
        final int styleable[] = ReflectResourcer.getStyleableArray(context,
                styleName);
        // If the styleable named ft_foundation_sdk_clearEdit resolves, the icon comes from its
        // clear_src attribute, which is 0 when absent; only a missing styleable selects the gray
        // close drawable as the default.
        if(styleable != null){
            a = context.obtainStyledAttributes(attrs, styleable);
        }
        if (a != null) {
            resIconId = a.getResourceId(ReflectResourcer.getStyleable(context,
                    attrArray[0]), 0);
            String title = a.getString(ReflectResourcer.getStyleable(context,
                    attrArray[1]));
            // A missing warn_title becomes empty, which selects the first padding branch below.
            warnTitle = title == null ? "" : title;
        } else {
            resIconId = ReflectResourcer.getDrawableId(context,
                    "ft_foundation_sdk_button_gray_close");
        }

        clearImage = new ImageView(context);
        clearImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        clearImage.setPadding(PaddingTop, PaddingTop, PaddingTop, PaddingBottom);
        // Without a title the field gets margin5 of left padding; with a title the left padding is
        // 0. Right padding starts at 0 in both cases and is widened in onTextChanged once the icon
        // appears.
        if(warnTitle.equals("")){
            editText.setPadding((int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                    "ft_foundation_sdk_margin5")), (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                    "ft_foundation_sdk_margin10")), 0, (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                    "ft_foundation_sdk_margin10")));
        }else{
            editText.setPadding(0, (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                    "ft_foundation_sdk_margin10")), 0, (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                    "ft_foundation_sdk_margin10")));
        }
        // Skipped for 0, the value kept when the icon attribute is absent.
        if (resIconId > 0) {
            clearImage.setImageResource(resIconId);
        }
        LayoutParams lp_image = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp_image.rightMargin = MarginRight;
        // Pins the icon to the right edge and to the field's top and bottom, so it overlays the
        // right end of the MATCH_PARENT EditText rather than pushing it aside.
        lp_image.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp_image.addRule(RelativeLayout.ALIGN_TOP, editText.getId());
        lp_image.addRule(CENTER_VERTICAL);
        lp_image.addRule(RelativeLayout.ALIGN_BOTTOM, editText.getId());
        lp_image.setMargins((int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                "ft_foundation_sdk_margin10")), (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                "ft_foundation_sdk_margin10")), (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                "ft_foundation_sdk_margin10")), 0);

        // Added after the EditText, so it is drawn on top of the field.
        RnClearEditTextAccHint.this.addView(clearImage, lp_image);
        editText.addTextChangedListener(RnClearEditTextAccHint.this);

        clearImage.setOnClickListener(this);
        // Passes through the watcher registered above, so onTextChanged sees empty text and sets
        // the icon GONE before any listener can be registered.
        editText.setText("");

        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads the EditText's own focus state rather than the hasFocus argument. On blur
                // the icon is hidden; on focus it is shown only if the field already holds text.
                if (!RnClearEditTextAccHint.this.editText.hasFocus()) {
                    if (onFocusChange != null) {
                        onFocusChange.lostFocus();
                    }
                    clearImage.setVisibility(View.GONE);
                } else {
                    if (onFocusChange != null) {
                        onFocusChange.hasFocus();
                    }
                    if (RnClearEditTextAccHint.this.editText.getText().length() != 0) {
                        clearImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clearing goes through onTextChanged, which hides the icon and fires the text listeners
        // with the empty text.
        this.editText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // At each stage the no-argument listener runs before the parameterized one, and both may
        // be set at once.
        if (onTextChange != null) {
            onTextChange.beforeTextChange();
        }

        if (onTextChangeWithParam != null) {
            onTextChangeWithParam.beforeTextChange(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the icon. Non-empty text shows it, and the right padding is widened
        // only on the change from not visible to visible, so typed text stops before the icon. For
        // example, a first entry of 40 from Utility.getViewSize gives 40 + 10 + 10 = 60 px. The
        // padding stays as it is when the icon hides again.
        if (StringUtility.isEmpty(this.editText.getText().toString())) {
            clearImage.setVisibility(View.GONE);
        } else {
            if (clearImage.getVisibility() != View.VISIBLE) {
                clearImage.setVisibility(View.VISIBLE);
                final int width = Utility.getViewSize(clearImage)[0];
                int right = width + MarginRight + 10;

                this.editText.setPadding(this.editText.getPaddingLeft(),
                        this.editText.getPaddingTop(), right,
                        this.editText.getPaddingBottom());

            }
        }

        if (onTextChange != null) {
            onTextChange.onTextChange();
        }

        if (onTextChangeWithParam != null) {
            onTextChangeWithParam.onTextChange(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (onTextChange != null) {
            onTextChange.afterTextChange();
        }

        if (onTextChangeWithParam != null) {
            onTextChangeWithParam.afterTextChange(s);
        }
    }

    /**
     * Returns the current text as a String rather than the live Editable.
     */
    public String getEditText() {
        return this.editText.getText().toString();
    }

    /**
     * Setting text runs onTextChanged, so the icon's visibility follows the new text.
     */
    public String setEditText(String text) {
        this.editText.setText(text);
        return null;
    }

    public EditText getEdit(){
        return this.editText;
    }
    /**
     * Sets a new drawable and makes the icon INVISIBLE. The next non-empty edit, or gaining focus
     * while the field holds text, shows it again, since those checks compare only against VISIBLE.
     */
    public void setImageView(int i){
        this.clearImage.setImageResource(i);
        this.clearImage.setVisibility(View.INVISIBLE);
    }

    public ImageView getImage(){
        return this.clearImage;
    }
}
