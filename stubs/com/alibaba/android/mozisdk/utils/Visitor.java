// Stand-in for the meeting SDK's visitor: returning true stops the walk.
package com.alibaba.android.mozisdk.utils;

public interface Visitor {
    boolean visit(Object object);
}
