package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;

/**
 * A video post's video: its media id, cover and size.
 */
public class VideoContentObject implements Serializable {
    public String videoMediaId;
    public String picMediaId;
    public int width;
    public int height;
}
