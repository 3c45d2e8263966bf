// Stand-in for the photo kit's swipe target: the size and centre (in window pixels) that a full-screen preview zooms
// from and back to.
package com.alibaba.laiwang.photokit.swipe;

import java.io.Serializable;

public class SwipeObject implements Serializable {
    public int width;
    public int height;
    public float centerX;
    public float centerY;
}
