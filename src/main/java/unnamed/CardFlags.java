package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * Remote switches of the interactive cards, in the "interactive_card" config module.
 */
public final class CardFlags {

    private CardFlags() {
    }

    private static boolean isOn(String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().isSwitchOn("interactive_card", key, defaultValue, true);
    }

    /** The widget asks for the dx render mode and the dx render is switched on. */
    public static boolean isDxRender(CardWidgetParam param) {
        return "dx".equals(param.renderMode) && isOn("card_dx_render", true);
    }

    /** Data the card set locally (updateCardData) is kept with the card. */
    public static boolean isLocalDataEnabled() {
        return isOn("card_local_data", true);
    }

    /** On a change, widgets re-read their card from the data source instead of taking the changed one. */
    public static boolean useFreshCardInfo() {
        return isOn("card_use_fresh_info", false);
    }

    /** Widgets are updated with their stored request rather than by card id alone. */
    public static boolean preferRequestUpdate() {
        return isOn("card_update_with_request", true);
    }
}
