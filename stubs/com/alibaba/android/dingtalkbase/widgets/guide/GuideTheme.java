// Stand-in for the base library's guide theme: the hollow (cut-out) radius and padding around a guide's target.
package com.alibaba.android.dingtalkbase.widgets.guide;

public interface GuideTheme {
    float hollowRadiusInPx();

    int hollowPaddingTargetInPx();
}
