package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that shows one ad space; its tag is the space code.
 */
public class APAdvertisementView extends FrameLayout {

    public APAdvertisementView(Context context) {
        super(context);
    }
}
