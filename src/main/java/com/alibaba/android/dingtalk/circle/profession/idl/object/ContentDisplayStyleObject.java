package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * How a category's feed shows: its words while pulled down, let go and loading, its look and its scrolling.
 */
public class ContentDisplayStyleObject implements Serializable {
    public String loadingTip;
    public String scrollDownTip;
    public String loosenTip;
    /** The feed's look, such as "videoSlip". */
    public String displayStyle;
    /** How the feed scrolls: "pageToDetail" opens the top post's detail on a slide up. */
    public String scrollType;

    public static boolean isScrollTypePageToDetail(ContentDisplayStyleObject style) {
        return style != null && "pageToDetail".equals(style.scrollType);
    }
}
