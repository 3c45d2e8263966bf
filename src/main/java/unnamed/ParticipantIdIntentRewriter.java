/*
 * Puts the mail id and meeting flag from its NavToParticipantListener into the participant page
 * intent, reading them when the intent is rewritten.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class ParticipantIdIntentRewriter implements IntentRewriter {
    final NavToParticipantListener outer;

    ParticipantIdIntentRewriter(final NavToParticipantListener outer) {
        this.outer = outer;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        intent.putExtra("mail_id", this.outer.mailId);
        intent.putExtra("is_meeting", this.outer.isMeeting);
        return intent;
    }
}
