// Stand-in for the DING module's list footer (its "more events" solicitude row): a view that reloads its content.
package com.alibaba.android.ding.base.objects;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class ISolicitudeFooterView extends FrameLayout {

    public ISolicitudeFooterView(Context context) {
        super(context);
    }

    public abstract void refresh();
}
