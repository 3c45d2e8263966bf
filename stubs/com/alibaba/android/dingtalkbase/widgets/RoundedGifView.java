// Stand-in for the base library's rounded image view that also plays gifs: a plain ImageView.
package com.alibaba.android.dingtalkbase.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedGifView extends ImageView {

    public RoundedGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
