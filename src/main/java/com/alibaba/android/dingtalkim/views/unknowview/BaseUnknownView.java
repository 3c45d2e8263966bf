package com.alibaba.android.dingtalkim.views.unknowview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The note a bubble shows in place of content this version cannot show. */
public class BaseUnknownView extends TextView {

    public BaseUnknownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
