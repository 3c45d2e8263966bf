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
}
