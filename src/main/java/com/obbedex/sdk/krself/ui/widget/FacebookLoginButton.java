/*
 * A Facebook SDK login button restyled with a drawable that is resolved by name. Whatever size the
 * layout asks for, it is forced to a fixed square of 40 dp on each side.
 */
package com.obbedex.sdk.krself.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.login.widget.LoginButton;
import com.jalvivel.foundation.utils.Utility;
import com.dratetor.proxy.utils.ReflectUtil;

public class FacebookLoginButton extends LoginButton {
    public FacebookLoginButton(Context context) {
        super(context);
    }

    public FacebookLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML-inflation constructor applies the custom background and clears the default
        // left icon. The one-argument constructor keeps the stock look.
        FacebookLoginButton.this.setBackgroundResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_facebook_login"));
        FacebookLoginButton.this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);// 去掉默认的左边添加的图素
    }

    /**
     * The measure specs are ignored. The measured size is set directly to 40 dp by 40 dp,
     * converted to pixels for the screen density.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable btn_img = getActivity().getResources().getDrawable(ReflectUtil.getDrawableId(getActivity(),"bjmgf_sdk_facebook_login"));
        //设置宽高
        FacebookLoginButton.this.setMeasuredDimension(Utility.dip2px(getContext(),40), Utility.dip2px(getContext(),40));
    }
}
