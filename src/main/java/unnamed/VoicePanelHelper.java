package unnamed;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;

/**
 * The chat's voice input panel.
 */
public final class VoicePanelHelper {

    private VoicePanelHelper() {
    }

    /** Voice input was chosen: the input bar shows the voice mode. */
    public static void onVoiceTypeSelected(ChatMsgActivity activity) {
        activity.refreshInputMode(true);
    }
}
