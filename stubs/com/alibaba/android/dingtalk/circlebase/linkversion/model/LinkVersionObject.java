// Stand-in for the circle base library's link version of one biz; two are the same entry when their biz is.
package com.alibaba.android.dingtalk.circlebase.linkversion.model;

import java.io.Serializable;
import java.util.Objects;

public class LinkVersionObject implements Serializable {
    public String versionBiz;
    public long version;

    @Override
    public boolean equals(Object o) {
        return o instanceof LinkVersionObject && Objects.equals(versionBiz, ((LinkVersionObject) o).versionBiz);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(versionBiz);
    }
}
