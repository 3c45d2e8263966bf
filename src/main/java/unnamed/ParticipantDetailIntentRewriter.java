/*
 * Puts the mail detail model from its NavToParticipantDetailListener into the participant page
 * intent.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

final class ParticipantDetailIntentRewriter implements IntentRewriter {
    final NavToParticipantDetailListener outer;

    ParticipantDetailIntentRewriter(final NavToParticipantDetailListener outer) {
        this.outer = outer;
    }

    @Override
    public final Intent onIntentRewrite(final Intent intent) {
        intent.putExtra("intent_key_detail_model", this.outer.detailModel);
        // The meeting flag is fixed to false here rather than read from the listener.
        intent.putExtra("is_meeting", false);
        return intent;
    }
}
