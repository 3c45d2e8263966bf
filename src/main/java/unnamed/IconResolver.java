/*
 * Picks drawable resources for nav-bar icons: an overflow icon suited to the bar's color, and a
 * help icon for a numeric type code. Also holds a Runnable that sets a bitmap as a view's
 * background.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.alibaba.lightapp.runtime.R;

public final class IconResolver {
    public static int getMenuIconId(final int n) {
        // The switch only chooses between two drawable sets. Within each set, a color that is not
        // light gets the first drawable, and a light color or -1 gets the second.
        if (SwitchConfig.isEnabled("ra_655x_h5_iconfont_android")) {
            int n2;
            if (!isLightColor(n) && n != -1) {
                n2 = R.drawable.h5_bar_more_dark;
            }
            else {
                n2 = R.drawable.h5_bar_more_icon_def;
            }
            return n2;
        }
        int n3;
        if (!isLightColor(n) && n != -1) {
            n3 = R.drawable.ic_actbar_light_white_setting;
        }
        else {
            n3 = R.drawable.menu_overflow_v2;
        }
        return n3;
    }
    
    // Whether the color lies close to white in HSV space (low saturation, high value).
    private static boolean isLightColor(final int n) {
        final float[] array = new float[3];
        Color.colorToHSV(n, array);
        // Measures the distance from the point (saturation 0, value 1) and ignores hue. Mid gray
        // with value 0.6 gives 0.4 and counts as light, while black (value 0) or pure red
        // (saturation 1) gives 1.0 and does not.
        return Math.sqrt(Math.pow(1.0f - array[2], 2.0) + Math.pow(array[1], 2.0)) < 0.5;
    }
    
    public static int getHelpIconId(final int n) {
        int n2 = 0;
        // Codes 101 to 103, 2 and 3 have their own drawables. Code 1 and every other code fall to
        // attendance_detail_help, so the result is never 0.
        switch (n) {
            case 101: {
                n2 = R.drawable.ic_actbar_guide;
                break;
            }
            case 102: {
                n2 = R.drawable.ic_actbar_help_new_blue;
                break;
            }
            case 103: {
                n2 = R.drawable.ic_actbar_help_hot_blue;
                break;
            }
            default: {
                switch (n) {
                    default: {
                        n2 = R.drawable.attendance_detail_help;
                        break;
                    }
                    case 3: {
                        n2 = R.drawable.ic_actbar_help_hot;
                        break;
                    }
                    case 2: {
                        n2 = R.drawable.ic_actbar_help_new;
                        break;
                    }
                    case 1: {
                        n2 = R.drawable.attendance_detail_help;
                        break;
                    }
                }
                break;
            }
        }
        return n2;
    }

    static final class SetBackgroundTask implements Runnable {
        final View view;
        final Bitmap res;
    
        SetBackgroundTask(final View view, final Bitmap res) {
            this.view = view;
            this.res = res;
        }
    
        @Override
        public final void run() {
            // This touches a View, so it has to run on the thread that owns that view.
            this.view.setBackgroundDrawable(new BitmapDrawable(this.res));
        }
    }
}
