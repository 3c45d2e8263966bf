// Stand-in for the UI library's styled button: a plain Button.
package com.alibaba.android.dingtalkui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class DtButton extends Button {

    public DtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
