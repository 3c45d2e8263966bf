// Stand-in for the circle base library's contract of the header view a host hands to the kankan feed.
package com.alibaba.android.dingtalk.circlebase;

import android.content.Context;
import android.view.View;

public interface IKanKanFeedsHeaderView {
    View getHeader(Context context);

    void onCreateInAdapter();

    void onBindInAdapter();
}
