package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

/**
 * The video effect page's first-time hints, kept on the device: the setting tips until shown once, and whether the
 * beautify/filter tabs have been seen.
 */
public final class EffectTips {
    private static final String KEY_TIPS_SHOWN = "video_effect_tips_shown";
    private static final String KEY_TAB_SHOWN = "video_effect_tab_shown";

    private EffectTips() {
    }

    public static boolean shouldShowTips() {
        return !preferences().getBoolean(KEY_TIPS_SHOWN, false);
    }

    public static void markTipsShown() {
        preferences().edit().putBoolean(KEY_TIPS_SHOWN, true).apply();
    }

    public static void markTabShown() {
        preferences().edit().putBoolean(KEY_TAB_SHOWN, true).apply();
    }

    private static SharedPreferences preferences() {
        return Doraemon.getContext().getSharedPreferences("conf_video_effect", Context.MODE_PRIVATE);
    }
}
