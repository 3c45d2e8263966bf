// Stand-in for the card SDK's native card view.
package com.alipay.mobile.antcardsdk.api.base;

import android.content.Context;
import android.widget.FrameLayout;

public class CSCardView extends FrameLayout {
    public CSCardView(Context context) {
        super(context);
    }
}
