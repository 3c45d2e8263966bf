// Stand-in for the UI library's floating action button: a round button whose normal, pressed and disabled colours are set together.
package com.alibaba.android.dingtalkui.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Button;

public class DtFloatingActionButton extends Button {

    public DtFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int normalColor, int pressedColor, int disabledColor) {
        setBackgroundTintList(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{disabledColor, pressedColor, normalColor}));
    }
}
