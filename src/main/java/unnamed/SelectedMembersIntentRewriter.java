/*
 * Adds the selected members and, when present, the owner's bundle extras to the navigation intent.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;

import java.util.ArrayList;

class SelectedMembersIntentRewriter implements IntentRewriter {
    final ArrayList selectedMembers;
    final UserProfilesReceiver receiver;
    SelectedMembersIntentRewriter(UserProfilesReceiver receiver, ArrayList selectedMembers) {
        this.receiver = receiver;
        this.selectedMembers = selectedMembers;
    }

    public final Intent onIntentRewrite(Intent intent) {
        intent.putParcelableArrayListExtra("seleced_members", selectedMembers);
        // The owner's extras are put after the member list, so a key named seleced_members in the
        // bundle would replace it.
        if (receiver.owner.bundle != null) {
            intent.putExtras(receiver.owner.bundle);
        }

        return intent;
    }
}
