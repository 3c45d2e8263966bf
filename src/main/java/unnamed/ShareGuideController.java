package unnamed;

import android.view.View;

import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup;

import java.util.HashMap;
import java.util.Map;

/**
 * One guide tip: it attaches (shows its popup) at its anchor's next pre-draw when the show strategy lets it, and
 * keeps the tags its presenter puts on it. A released guide never shows again.
 */
public class ShareGuideController {
    private final TeleToolTipPopup popup;
    private final String key;
    private final GuideManager.ShowStrategy strategy;
    private final Map<String, Object> tags = new HashMap<>();
    private boolean attached;
    private boolean released;

    ShareGuideController(TeleToolTipPopup popup, int guideId, String key, GuideManager.ShowStrategy strategy) {
        this.popup = popup;
        this.key = key;
        this.strategy = strategy;
    }

    void attach() {
        View anchor = popup.getAnchorView();
        if (anchor == null) {
            return;
        }
        PreDrawUtils.addOneShotListener(anchor, () -> {
            if (!released && (strategy == null || strategy.shouldShow(key)) && popup.show()) {
                attached = true;
                if (strategy != null) {
                    strategy.onShown(key);
                }
            }
        });
    }

    public TeleToolTipPopup getPopup() {
        return popup;
    }

    public TeleToolTipPopup getTip() {
        return popup;
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public boolean isShown() {
        return popup.isShowing();
    }

    public void hide() {
        popup.dismiss();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public void release() {
        released = true;
        attached = false;
        popup.dismiss();
    }

    public Object get(String tag) {
        return tags.get(tag);
    }

    public void put(String tag, Object value) {
        tags.put(tag, value);
    }

    /** Shows the tip now when it isn't showing and its strategy lets it. */
    public void show() {
        if (!released && !popup.isShowing() && (strategy == null || strategy.shouldShow(key)) && popup.show()) {
            attached = true;
            if (strategy != null) {
                strategy.onShown(key);
            }
        }
    }

    /** The user has seen the guide out: it never shows again. */
    public void markConsumed() {
        LocalStorage.putBoolean(GuideShowStrategy.CONSUMED_PREFIX + key, true);
    }

    /** The guide was cut short (its page closed): this showing is not counted. */
    public void markInterrupted() {
        String countKey = GuideShowStrategy.COUNT_PREFIX + key;
        LocalStorage.putInt(countKey, Math.max(0, LocalStorage.getInt(countKey, 0) - 1));
    }
}
