/*
 * Lets a frame renderer round its corners and set a background drawable.
 */
package com.alibaba.android.mozisdk.mozi.client.render;

import android.graphics.drawable.Drawable;

public interface IFrameRender {

    void setFrameRoundRadius(float radius);

    void setFrameBackground(Drawable background);

}
