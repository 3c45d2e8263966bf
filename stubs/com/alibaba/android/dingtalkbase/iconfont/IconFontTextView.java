// Stand-in for the maker's icon-font text view: a TextView whose text is the icon's glyph (the icon font itself
// is not here, so the glyph shows in the default font).
package com.alibaba.android.dingtalkbase.iconfont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextView extends TextView {
    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
