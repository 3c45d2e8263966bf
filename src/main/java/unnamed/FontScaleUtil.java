/*
 * Scales calendar text by mapping the stored font-scale preference to an adjusted factor through a
 * fixed table. It applies that factor to sizes or to a Context's configuration. Each public
 * scaling method checks the font adapter switch first and returns its input unchanged when the
 * switch is off.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.HashMap;

/**
 * font适配
 */
public final class FontScaleUtil {


    /**
     * The table is built lazily on the first adjustFontScale call and then reused.
     */
    private static HashMap<Float, Float> scaleMap;

    public static float adjustFontScale(float scale) {
        // Zero or negative input is treated as 1.0, which maps to 1.0.
        if (scale <= 0) {
            scale = 1.0f;
        }
        if (scaleMap == null) {
            scaleMap = new HashMap<Float, Float>();
            scaleMap.put(0.8f, 0.95f);
            scaleMap.put(1.0f, 1.0f);
            scaleMap.put(1.2f, 1.1f);
            scaleMap.put(1.4f, 1.3f);
            scaleMap.put(1.6f, 1.4f);
            scaleMap.put(1.8f, 1.4f);
        }
        // Lookup needs an exact Float match. A stored 1.2 maps to 1.1, while 1.3 or 0.9 are not
        // keys and fall to the 1.4 fallback below.
        Float adjustScale = scaleMap.get(scale);
        if (adjustScale == null) {
            adjustScale = 1.4f;     //default scale
        }
        return adjustScale;
    }

    public static Context applyFontScale(Context context) {
        if (!CalendarGrayUtil.isFontAdapterEnabled()) {
            return context;
        }
        // A null context or null resources gives null rather than the input, so callers must
        // handle a null result.
        if (context == null || context.getResources() == null) {
            CalendarLog.log(false, "getResources failed");
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                // The current configuration is copied so that changing fontScale leaves the
                // original context untouched. On SDK below 17 the input context is returned
                // unscaled.
                Configuration config = new Configuration(context.getResources().getConfiguration());

                float systemFontSize = getFontScaleSetting();
                float adjustFontSize = adjustFontScale(systemFontSize);
                config.fontScale = adjustFontSize;
                CalendarLog.log(false, "set scale:" + adjustFontSize);
                context = context.createConfigurationContext(config);
            }
        } catch (Exception ex) {
            CalendarLog.log(false, ex.getMessage());
        }
        return context;
    }

    public static float scaleFloat(float size) {
        if (!CalendarGrayUtil.isFontAdapterEnabled()) {
            return size;
        }
        float systemFontSize = getFontScaleSetting();
        float adjustFontSize = adjustFontScale(systemFontSize);
        // For example, size 14 with a stored scale of 1.2 becomes 14 × 1.1 = 15.4.
        return size * adjustFontSize;
    }

    public static int scaleInt(final int size) {
        if (!CalendarGrayUtil.isFontAdapterEnabled()) {
            return size;
        }
        float systemFontSize = getFontScaleSetting();
        float adjustFontSize = adjustFontScale(systemFontSize);
        // The cast truncates. For example, 15 with a stored 1.2 gives about 16.5, which becomes
        // 16.
        return (int) (size * adjustFontSize);
    }

    /**
     * 获取保存的字体缩放设置
     */
    public static float getFontScaleSetting() {
        // The scale is read from "pref_font_scale" through the app context, giving 1 when nothing
        // is stored.
        return LocalStorage.getFloat(AppContextHolder.getInstance().getContext(), "pref_font_scale", 1f);
    }
}
