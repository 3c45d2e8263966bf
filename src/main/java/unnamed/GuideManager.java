package unnamed;

import android.content.Context;

import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup;

/**
 * Builds the guide tips of a page: each tip is attached to its anchor and shows at the anchor's next pre-draw, when
 * its show strategy (if any) lets it.
 */
public final class GuideManager {
    public static final Factory builder = new Factory();

    private GuideManager() {
    }

    /** Whether a guide of a key may show, and what showing it records. */
    public interface ShowStrategy {
        boolean shouldShow(String key);

        void onShown(String key);
    }

    public static final class Factory {
        public Builder create(Context context) {
            return Builder.of(context);
        }
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder of(Context context) {
            return new Builder(context);
        }

        public ShareGuideController attach(TeleToolTipPopup popup, int guideId, String key, ShowStrategy strategy) {
            ShareGuideController controller = new ShareGuideController(popup, guideId, key, strategy);
            controller.attach();
            return controller;
        }
    }

    /** Attaches a tip that shows whatever was shown before. */
    public static ShareGuideController show(Builder builder, TeleToolTipPopup popup, int guideId, String key) {
        return builder.attach(popup, guideId, key, null);
    }
}
