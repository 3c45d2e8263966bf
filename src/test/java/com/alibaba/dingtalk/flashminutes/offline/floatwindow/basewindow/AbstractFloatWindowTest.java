/*
 * Exercises AbstractFloatWindow's touch handling through an anonymous subclass with a fixed
 * 1080×1920 screen and a 200×200 layout. A down and an up at the same point count as a tap: the up
 * returns false and the click listener fires. A down followed by a far move counts as a drag: the
 * position written into params is clamped inside the screen, the up returns true with no click,
 * and the window then slides to the nearer side edge.
 */
package com.alibaba.dingtalk.flashminutes.offline.floatwindow.basewindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager.FloatOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AbstractFloatWindowTest {

    @Test
    public void tapClicksAndDragIsClampedThenSnapsToTheNearerSide() throws Exception {
        AbstractFloatWindow window = new AbstractFloatWindow(RuntimeEnvironment.getApplication()) {
        };
        // Setting the screen size on the fields directly makes the clamp bounds fixed numbers
        // rather than the test display's size.
        window.screenWidth = 1080;
        window.screenHeight = 1920;
        window.layout(0, 0, 200, 200);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The window writes its position into this params object, so the test reads x and y back
        // from it.
        window.setParams(params);
        final boolean[] clicked = {false};
        window.setFloatOnClickListener(new FloatOnClickListener() {
            @Override
            public void onClick() {
                clicked[0] = true;
            }
        });

        window.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        assertFalse(window.onTouchEvent(event(MotionEvent.ACTION_UP, 100, 100)));
        assertTrue(clicked[0]);

        clicked[0] = false;
        window.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        window.onTouchEvent(event(MotionEvent.ACTION_MOVE, 700, 5000));
        // The move is (600, 4900) from the down point, starting at x = y = 0. x becomes 600,
        // inside the limit 1080 − 200 = 880. y would be 4900 but is clamped to 1920 − 200 = 1720.
        assertEquals(600, params.x);
        assertEquals(1720, params.y);
        assertTrue(window.onTouchEvent(event(MotionEvent.ACTION_UP, 700, 5000)));
        // At x = 600 the window is 600 from the left edge and 280 from the right edge, so it snaps
        // right to 880. The loop waits up to about 1.6 s for the animation, then idles the main
        // looper for any frames still posted.
        for (int i = 0; i < 100 && params.x != 880; i++) {
            Thread.sleep(16);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(880, params.x);
        assertFalse(clicked[0]);
    }

    /**
     * Builds a single-pointer event whose down time and event time are both the current uptime,
     * with no meta keys.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
