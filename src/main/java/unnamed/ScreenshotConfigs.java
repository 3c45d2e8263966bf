package unnamed;

import android.graphics.Color;

/**
 * How a chat screenshot is put together: the gap under its title and the colour behind it.
 */
public final class ScreenshotConfigs {

    public static final class Options {
        public final int titleGap;
        public final int backgroundColor;

        Options(int titleGap, int backgroundColor) {
            this.titleGap = titleGap;
            this.backgroundColor = backgroundColor;
        }
    }

    private ScreenshotConfigs() {
    }

    public static Options options() {
        return new Options(0, Color.WHITE);
    }
}
