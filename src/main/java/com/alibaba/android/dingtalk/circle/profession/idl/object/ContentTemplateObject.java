package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * How a post is shown in the video feed: the picture at the page's top right.
 */
public class ContentTemplateObject implements Serializable {
    public VideoSlip videoSlip;
    public CircleList circleList;

    /** The feed's circle list: hidden keeps the layer closed. */
    public static class CircleList implements Serializable {
        public boolean hide;
    }

    public static class VideoSlip implements Serializable {
        public String rightTopPic;
    }
}
