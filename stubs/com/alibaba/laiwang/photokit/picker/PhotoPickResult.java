// Stand-in for the photo kit's pick result: one item the user picked (a photo or a video) as the picker hands it back.
package com.alibaba.laiwang.photokit.picker;

import java.io.Serializable;

public class PhotoPickResult implements Serializable {
    /** 1: a photo; 0: a video. */
    public int type;
    public String url;
    /** What the picker adds to the item (a video's VideoExtendObject), or null. */
    public Serializable extension;
}
