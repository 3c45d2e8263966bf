// Stand-in for the UI library's button with a progress state: while progress shows, the button is not clickable.
package com.alibaba.android.dingtalkui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class DtProgressButton extends Button {

    public DtProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        setClickable(false);
    }

    public void dismissProgress() {
        setClickable(true);
    }
}
