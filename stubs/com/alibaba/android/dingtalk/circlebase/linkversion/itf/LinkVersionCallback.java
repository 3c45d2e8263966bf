// Stand-in for the circle base library's callback of a biz whose link version grew.
package com.alibaba.android.dingtalk.circlebase.linkversion.itf;

import com.alibaba.android.dingtalk.circlebase.linkversion.model.LinkVersionObject;

public interface LinkVersionCallback {
    void onVersionUpdate(LinkVersionObject version);
}
