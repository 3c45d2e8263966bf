package unnamed;

import android.content.Context;

/** Density conversions of the calendar views. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
