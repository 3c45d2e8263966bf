package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * The rich text message switches of the "im" config.
 */
public final class RichTextFlags {

    private RichTextFlags() {
    }

    public static boolean isRichTextEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "rich_text_enable_android", true);
    }

    /** Forwarding pictures of a rich text message needs rich text itself. */
    public static boolean isRichTextPicForwardSupported() {
        return isRichTextEnabled();
    }
}
