/*
 * Checks that picking members for a video conference in a chat starts a new conference with them
 * invited. A group conversation "5:6" is registered with the conversation service and opened
 * through IMInterface, and ChatMsgActivity is built from the Intent that call starts. A local
 * broadcast then carries the picked users, tagged with the video-conference identity and the
 * conversation id. ConfEngine's current session is inspected and then terminated.
 */
package com.alibaba.android.teleconf.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelConfInterfaceImplTest {

    @Test
    public void membersPickedForAVideoConferenceInAChatAreInvitedToANewConference() {
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(new ConversationImpl("5:6", 2, "Team"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IMInterface.getInstance().openChat(host, "5:6", null, false));
        // openChat starts the chat rather than showing it, so the activity is built from the next
        // started Intent.
        ChatMsgActivity chat = Robolectric.buildActivity(ChatMsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Idling runs anything the chat posted during setup before the broadcast arrives.
        shadowOf(Looper.getMainLooper()).idle();

        ArrayList<UserIdentityObject> users = new ArrayList<>();
        for (long uid : new long[] {11, 12}) {
            UserIdentityObject user = new UserIdentityObject();
            user.uid = uid;
            users.add(user);
        }
        // sendBroadcastSync delivers at once, so the session exists when the next line reads it.
        LocalBroadcastManager.getInstance(chat).sendBroadcastSync(new Intent("com.workapp.choose.people.from.group.member")
                .putExtra("activity_identify", "ACTIVITY_IDENTIFY_VIDEO_CONFERENCE").putExtra("conversation_id", "5:6")
                .putParcelableArrayListExtra("choose_user_identities", users));

        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        assertEquals("video_conf", session.getConfInfo().bizType);
        assertEquals(IConfSession.ConfState.Creating, session.getState());
        assertTrue(session.getSelf().isCreator());
        // Index 2 holds the second picked user, uid "12".
        assertEquals("12", session.getMembers().get(2).getUid());
        // Terminating keeps the session from outliving this test.
        session.terminate();
    }
}
