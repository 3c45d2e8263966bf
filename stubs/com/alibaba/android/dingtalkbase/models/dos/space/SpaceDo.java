// Stand-in for the maker's cloud-space file model (a file shared through the space service).
package com.alibaba.android.dingtalkbase.models.dos.space;

import java.io.Serializable;

public class SpaceDo implements Serializable {
    public int privateTag;
    public String spaceId;
    public String orgId;
}
