// Stand-in for the base library's text view that offers a translation of its text; here it shows the text as given.
package com.alibaba.android.dingtalkbase.widgets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoTranslateTextView extends TextView {

    public AutoTranslateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
