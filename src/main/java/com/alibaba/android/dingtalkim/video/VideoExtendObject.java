package com.alibaba.android.dingtalkim.video;

import java.io.Serializable;

/**
 * What a picked video carries beside its url: its size in bytes, length in seconds, frame size and cover picture.
 */
public class VideoExtendObject implements Serializable {
    public long size;
    public long duration;
    public int width;
    public int height;
    public String picUrl;
}
