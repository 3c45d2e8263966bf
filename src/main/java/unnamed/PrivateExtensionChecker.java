package unnamed;

import com.alibaba.wukong.im.message.MessageImpl;

import java.util.Map;

/** Whether a private-extension change brings nothing new for the message. */
public final class PrivateExtensionChecker {

    private PrivateExtensionChecker() {
    }

    public static boolean isUnchanged(MessageImpl message, Map<String, String> privateExtension) {
        if (privateExtension == null) {
            return true;
        }
        for (Map.Entry<String, String> entry : privateExtension.entrySet()) {
            String held = message.privateExtension(entry.getKey());
            if (held == null ? entry.getValue() != null : !held.equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A restricted conversation may carry its own tip for a refused operation ("restrict_tip"): it is shown, and
     * true tells the caller that no general tip is needed.
     */
    public static boolean check(com.alibaba.wukong.im.Conversation conversation, String operation) {
        String tip = conversation != null ? conversation.extension("restrict_tip") : null;
        if (tip == null || tip.isEmpty()) {
            return false;
        }
        DisplayUtils.showToast(tip);
        return true;
    }
}
