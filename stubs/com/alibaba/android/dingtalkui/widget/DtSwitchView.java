// Stand-in for the UI library's switch: a plain Switch that tells its listener only of changes the user makes by
// tapping it, not of setChecked calls.
package com.alibaba.android.dingtalkui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class DtSwitchView extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckChanged(View switchButton, boolean isChecked);
    }

    private OnCheckedChangeListener listener;

    public DtSwitchView(Context context) {
        super(context);
    }

    public DtSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onCheckChanged(this, isChecked());
        }
        return handled;
    }
}
