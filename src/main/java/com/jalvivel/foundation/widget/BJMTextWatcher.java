/*
 * A text watcher that runs the attached EditText's content through Utility.filterUTF8 on every
 * change and writes the filtered string back when it differs from the current text.
 */
package com.jalvivel.foundation.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalvivel.foundation.utils.Utility;

public class BJMTextWatcher implements TextWatcher {
    private EditText editText = null;

    public BJMTextWatcher(EditText e) {
        editText = e;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String realText = editText.getText().toString();
        String newStr = Utility.filterUTF8(s.toString());
        // Skipping the write when nothing changed avoids a setText call, which would fire this
        // watcher again. After a write, the cursor is moved to the end.
        if (!realText.equals(newStr)) {
            editText.setText(newStr);
            //调用这个方法设置新生成的字符串
            editText.setSelection(newStr.length());
            //设置新的光标所在位置

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
