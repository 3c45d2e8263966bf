/*
 * Turns the contact lookup reply for a mail's recipients into a list of user identities, then
 * opens the selected members screen with SelectedMembersIntentRewriter. A null or empty reply, or
 * a lookup error, reports code 2017 to the caller's listener. After navigation the listener gets
 * null data.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

import java.util.ArrayList;
import java.util.List;

final class UserProfilesReceiver implements ApiEventListener {
	final ParticipantNavListener owner;

	@Override public void onDataReceived(Object o) {
		List<UserProfileObject> userProfileObjects = (List<UserProfileObject>)o;

		if (userProfileObjects == null || userProfileObjects.isEmpty()) {
			LogUtil.log("navToChooseParticipant:getUserProfiles", "userProfiles empty");
			if (owner.listener != null) {
				owner.listener.onException("2017", "data error");
			}
			return;
		}

		// skip empty profiles and duplicate uids
		LongSparseArray<Boolean> uidInclude = new LongSparseArray<>();
		ArrayList<UserIdentityObject> userIdentities = new ArrayList<>();
		UserIdentityObject identityObject;
		for (UserProfileObject upo : userProfileObjects) {
			// Example: uids 5, 0, 5 and 7 give identities for 5 and 7 only, in input order; the
			// zero uid and the second 5 are skipped.
			if (upo == null || upo.uid == 0 || NumberParser.toBoolean(uidInclude.get(upo.uid), false)) {
				continue;
			}
			uidInclude.put(upo.uid, true);

			identityObject = UserIdentityObject.getUserIdentityObject(upo);
			userIdentities.add(identityObject);
		}

		((Navigator)Doraemon.getArtifact("NAVIGATOR")).from(owner.context).to("https://qr.dingtalk.com/mail/selected.html", AppContextHolder.getInstance().getContext().getPackageName(), new SelectedMembersIntentRewriter(this, userIdentities));
		// By this point the screen has been opened, even with an empty identity list when every
		// profile was skipped.
		if (owner.listener != null) {
			owner.listener.onDataReceived(null);
		}

	}

	@Override public void onProgress(Object o, int i) {
	}

	@Override public void onException(String s1, String s2) {
		LogUtil.log("navToChooseParticipant:getUserProfiles", s1, s2);
		if (owner.listener != null) {
			owner.listener.onException("2017", "data error");
		}
	}

	UserProfilesReceiver(ParticipantNavListener participantNavListener) {
		owner = participantNavListener;
	}
}
