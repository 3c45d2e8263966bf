/*
 * Draws FlashMinutesListRoundedImageView, filled with solid red, into a 20×20 bitmap and samples
 * single pixels. The top-left and bottom-right corners should come out transparent, while
 * top-right, bottom-left and the centre stay red. This shows that only those two diagonal corners
 * are clipped.
 */
package com.alibaba.dingtalk.flashminutes.list.local.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The NATIVE graphics mode below makes drawing produce real pixels, which getPixel then reads
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashMinutesListRoundedImageViewTest {

    @Test
    public void onlyTopLeftAndBottomRightCornersAreCutAway() {
        FlashMinutesListRoundedImageView view = new FlashMinutesListRoundedImageView(RuntimeEnvironment.getApplication());
        // FIT_XY stretches the color drawable over the whole view, so any transparent pixel comes
        // from the clip, not from an unfilled area.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        int spec = View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        // Measuring exactly 20 and laying out at 0..20 gives the view the same size as the bitmap
        // it draws into.
        view.layout(0, 0, 20, 20);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
        assertEquals(Color.RED, bitmap.getPixel(19, 0));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(19, 19));
        assertEquals(Color.RED, bitmap.getPixel(0, 19));
        assertEquals(Color.RED, bitmap.getPixel(10, 10));
    }
}
