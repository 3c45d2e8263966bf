// Stand-in for the video kit's frame grabber (no decoded frames here): draws the player's view as it shows.
package com.alibaba.android.dingtalk.videokit.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class VideoSnapshotter {

    public Bitmap capture(IVideoKit videoKit) {
        View view = videoKit.getView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
