// Stand-in for the circle base library's link versions of a user: the total and one per biz.
package com.alibaba.android.dingtalk.circlebase.linkversion.model;

import java.io.Serializable;
import java.util.List;

public class LinkAllVersionsObject implements Serializable {
    public LinkVersionObject totalVersion;
    public List<LinkVersionObject> bizVersions;
}
