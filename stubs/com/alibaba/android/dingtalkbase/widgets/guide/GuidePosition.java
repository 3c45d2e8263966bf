// Stand-in for the base library's guide position: whether a guide sits above (UP) or below (DOWN) its target.
package com.alibaba.android.dingtalkbase.widgets.guide;

public enum GuidePosition {
    UP,
    DOWN
}
