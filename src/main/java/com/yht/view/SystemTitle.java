package com.yht.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.health.im.R;

/**
 * Title bar whose right button is found by id on each call, so calls must come after its children
 * are inflated. setRightBtn sets the button's text and click handler; setRightBtnEnable turns it
 * on or off.
 */
public class SystemTitle extends LinearLayout {
    public SystemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightBtn(String text, View.OnClickListener listener) {
        Button button = findViewById(R.id.system_title_right);
        button.setText(text);
        button.setOnClickListener(listener);
    }

    public void setRightBtnEnable(boolean enable) {
        findViewById(R.id.system_title_right).setEnabled(enable);
    }
}
