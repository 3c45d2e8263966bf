// Stand-in for the user module's wrapper that carries a list of org-node items in a bundle.
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;
import java.util.List;

public class OrgNodeItemWrapperObject implements Serializable {
    public List<OrgNodeItemObject> orgNodeItemObjectList;
}
