package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a recommended-users post: title, image, message, the follow button's text (a format
 * with the selected count, such as "Follow %d") and the users.
 */
public class RecommendUserContentDetailObject implements Serializable {
    public String title;
    public String rightTopIcon;
    public String message;
    public String btnText;
    public List<CCRecommendUserObject> recommendUserModelList;
}
