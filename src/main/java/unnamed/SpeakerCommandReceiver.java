package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * Receives the host's command naming the member everyone should see as the speaker.
 */
public class SpeakerCommandReceiver {
    public void onSpeakerChanged(IConfSession session, ConfMember member) {
        ConfLogger.info("SpeakerCommandReceiver", "speaker " + (member == null ? null : member.getUid()));
    }
}
