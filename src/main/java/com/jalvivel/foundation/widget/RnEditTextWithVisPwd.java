/*
 * Builds a password field whose right-edge icon switches the entered text between masked and plain
 * display. The inner EditText is built from this view's attributes. initWithAttrs adds it and the
 * icon, then makes this object the text watcher and the icon's click listener. onTextChanged and
 * the focus listener decide when the icon shows, while onClick flips the isClick flag, the input
 * type and the icon drawable together.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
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
import com.obbedex.ft_logger.LogProxy;

/**
 * Comments: 显示更换隐藏密码输入框
 */
public class RnEditTextWithVisPwd extends RelativeLayout
        implements TextWatcher, View.OnClickListener {

    private final String TAG = RnEditTextWithVisPwd.class.getSimpleName();
    private EditText editText;
    private ImageView clearImage;
    private TextView textView;
    private final int PaddingTop = 10; // px
    private final int PaddingBottom = 16; // px
    private final int MarginRight = 10; // px
    /**
     * Tracks the display mode: false means masked and true means plain. It starts false and
     * changes only in onClick, so the mode persists when the icon hides or the text is cleared.
     */
    private boolean isClick = Boolean.FALSE;
    /**
     * Kept so onClick can resolve the show and hide drawables by name after construction.
     */
    private Context mContext;

    public RnEditTextWithVisPwd(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Uses the same AttributeSet as this layout, so XML attributes such as inputType apply to
        // the inner field until onClick sets its own input type.
        this.editText = new EditText(context, attrs);
        mContext = context;
        initWithAttrs(context, attrs);
        Log.i(TAG,"init success");
    }

    public RnEditTextWithVisPwd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.editText = new EditText(context, attrs, defStyle);
        mContext = context;
        initWithAttrs(context, attrs);
        Log.i(TAG,"init success uck");
    }

    private void initWithAttrs(Context context, AttributeSet attrs) {
        LayoutParams lp_edit = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp_edit.addRule(CENTER_VERTICAL);
        RnEditTextWithVisPwd.this.addView(editText, lp_edit);

        TypedArray a = null;
        String warnTitle = "";
        int resIconId = 0;
        final String styleName = "ft_foundation_sdk_clearEdit";
        final String attrArray[] = {"ft_foundation_sdk_clearEdit_clear_src",
                "ft_foundation_sdk_clearEdit_warn_title"};
        final int styleable[] = ReflectResourcer.getStyleableArray(context,
                styleName);
        // When the ft_foundation_sdk_clearEdit styleable resolves, the icon comes from its
        // clear_src attribute, which is 0 if absent; only a missing styleable selects the hide_pwd
        // drawable as the default.
        if(styleable != null){
            a = context.obtainStyledAttributes(attrs, styleable);
        }
        if (a != null) {
            resIconId = a.getResourceId(ReflectResourcer.getStyleable(context,
                    attrArray[0]), 0);
            String title = a.getString(ReflectResourcer.getStyleable(context,
                    attrArray[1]));
            warnTitle = title == null ? "" : title;
        } else {
            resIconId = ReflectResourcer.getDrawableId(context,
                    "ft_foundation_sdk_hide_pwd");
        }

        clearImage = new ImageView(context);
        clearImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        clearImage.setPadding(PaddingTop, PaddingTop, PaddingTop, PaddingBottom);
        // Without a title the left padding is margin5, otherwise 0; right padding starts at 0 and
        // is widened once the icon shows.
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
        // Skipped when the id is 0, leaving the icon without an image until onClick or
        // setImageView sets one.
        if (resIconId > 0) {
            clearImage.setImageResource(resIconId);
        }
        LayoutParams lp_image = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp_image.rightMargin = MarginRight;
        // Right-aligned and stretched to the field's top and bottom, so the icon overlays the
        // right end of the EditText.
        lp_image.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp_image.addRule(RelativeLayout.ALIGN_TOP, editText.getId());
        lp_image.addRule(CENTER_VERTICAL);
        lp_image.addRule(RelativeLayout.ALIGN_BOTTOM, editText.getId());
        lp_image.setMargins((int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                "ft_foundation_sdk_margin10")), (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                "ft_foundation_sdk_margin10")), (int)context.getResources().getDimension(ReflectResourcer.getDimenId(context,
                "ft_foundation_sdk_margin10")), 0);

        RnEditTextWithVisPwd.this.addView(clearImage, lp_image);
        editText.addTextChangedListener(RnEditTextWithVisPwd.this);

        clearImage.setOnClickListener(this);
        // Runs through the watcher added above, so onTextChanged sees empty text and the icon
        // starts out GONE.
        editText.setText("");

        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the icon on blur and shows it on focus only when text exists; the input
                // type chosen in onClick is kept either way.
                if (!RnEditTextWithVisPwd.this.editText.hasFocus()) {
                    clearImage.setVisibility(View.GONE);
                } else {
                    if (RnEditTextWithVisPwd.this.editText.getText().length() != 0) {
                        clearImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        LogProxy.i(TAG,"has been click = "+isClick);
        // The first click switches to the visible-password variation with the show_pwd icon, and
        // the next switches back to the masked variation with hide_pwd; the flag alternates on
        // each click.
        if(!isClick){
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            clearImage.setImageResource(ReflectResourcer.getDrawableId(mContext,
                    "ft_foundation_sdk_show_pwd"));
            isClick  = true;
        }else{
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            clearImage.setImageResource(ReflectResourcer.getDrawableId(mContext,
                    "ft_foundation_sdk_hide_pwd"));
            isClick = false;
        }
        // Puts the cursor back at the end of the text after the input type changes, so typing
        // continues after the last character.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Left empty; only onTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the icon. On the first change to non-empty text the icon becomes
        // visible, and the right padding grows to the first entry of
        // Utility.getViewSize(clearImage) plus 20. For example, 36 + 10 + 10 = 56 px. That padding
        // remains after the icon is hidden.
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

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Returns the entered text as a String, whether it is shown masked or plain.
     */
    public String getEditText() {
        return this.editText.getText().toString();
    }

    public String setEditText(String text) {
        this.editText.setText(text);
        return null;
    }

    public EditText getEdit(){
        return this.editText;
    }
    /**
     * Sets a new drawable and makes the icon INVISIBLE; the next non-empty edit, or gaining focus
     * while text exists, shows it again, and onClick later swaps in its own drawables.
     */
    public void setImageView(int i){
        this.clearImage.setImageResource(i);
        this.clearImage.setVisibility(INVISIBLE);
    }

    public ImageView getImage(){
        return this.clearImage;
    }
}
