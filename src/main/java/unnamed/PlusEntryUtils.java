package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkim.base.config.ConversationPlusConfig;

import java.util.Locale;

/**
 * Which entries the conversation's "+" panel shows: each is on unless the "im" config switches it off.
 */
public final class PlusEntryUtils {

    private PlusEntryUtils() {
    }

    public static boolean isEntryEnabled(ConversationPlusConfig.EntryType type) {
        return GaeaConfigInterface.getInstance().getBoolean("im", "plus_entry_" + type.name().toLowerCase(Locale.ROOT), true);
    }
}
