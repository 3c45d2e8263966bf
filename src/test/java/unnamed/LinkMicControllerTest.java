/*
 * Plays a viewer LinkMicController against an anchor LinkMicClientImpl in the same live and
 * conference, and checks the viewer's status after each event. The status is 1 after applying and
 * 2 once the anchor starts link mic with the applicant. It becomes 4 after accepting in the
 * dialog, and 3 for an invite without an application. Ending, rejecting, removal or a kick push
 * return it to 0 and drop the client. Work is posted to the main looper, so each step idles it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LinkMicControllerTest {

    /**
     * Runs all work posted to the main looper so status changes and dialogs from the previous step
     * take effect.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button in the most recent dialog, which must be a LinkMicHandleDialog3, then idles
     * so the click's effects land.
     */
    static void click(int viewId) {
        ((LinkMicHandleDialog3) ShadowDialog.getLatestDialog()).findViewById(viewId).performClick();
        idle();
    }

    @Test
    public void requestTheAnchorAcceptsIsJoinedAndAnInviteTheViewerRefusesLeavesTheConference() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ILinkMicManager.LinkMicParams params = new ILinkMicManager.LinkMicParams();
        params.cid = "cid-9";
        params.uuid = "live-9";
        params.chatId = 9;
        LinkMicController viewer = new LinkMicController(params, new ILinkMicManager.DataProvider() {
            @Override
            public Activity getActivity() {
                return activity;
            }
        });
        LinkMicClientImpl anchor = new LinkMicClientImpl();
        // The anchor uses the conference id RpcCaller derives from the live uuid, so both sides
        // share its member and attend state.
        anchor.setLiveInfo("cid-9", "live-9", RpcCaller.getConfId("live-9"), true);
        // self is the signed-in user's id as a string, the form that uids and RpcCaller lookups
        // use.
        String self = String.valueOf(AccountManager.get().getUserId());

        viewer.applyLinkMic();
        idle();
        assertEquals(1, viewer.getLinkMicStatus());
        // The application appears on the anchor's apply list under the viewer's uid.
        assertEquals(self, anchor.getApplyMembers().get(0).uid);

        anchor.startLinkMicWithPeer(anchor.getApplyMembers().get(0).uid);
        idle();
        assertEquals(2, viewer.getLinkMicStatus());
        // Accepting joins the conference: the client's self becomes the viewer, RpcCaller holds
        // the in-conference status, and the anchor's apply list empties.
        click(R.id.tv_accept);
        assertEquals(4, viewer.getLinkMicStatus());
        assertEquals(self, viewer.getClient().getSelf().getUid());
        assertEquals(Integer.valueOf(LinkMicConfUserModel.TYPE_ATTEND_STATUS_IN_CONF), RpcCaller.getAttendStatus("live-9", self));
        assertEquals(0, anchor.getApplyMembers().size());

        // Ending drops the client, so getClient is null until the next join.
        viewer.endLinkMic(0);
        assertEquals(0, viewer.getLinkMicStatus());
        assertNull(viewer.getClient());

        // Starting link mic with a viewer who has not applied gives status 3 instead of 2.
        anchor.startLinkMicWithPeer(self);
        idle();
        assertEquals(3, viewer.getLinkMicStatus());
        // Rejecting the invite records the viewer as having left the conference and drops the
        // client.
        click(R.id.tv_reject);
        assertEquals(0, viewer.getLinkMicStatus());
        assertNull(viewer.getClient());
        assertEquals(Integer.valueOf(LinkMicConfUserModel.TYPE_ATTEND_STATUS_LEFT_CONF), RpcCaller.getAttendStatus("live-9", self));

        viewer.applyLinkMic();
        idle();
        // Removing a pending application returns the viewer to 0 and shows the apply-rejected
        // toast.
        anchor.removeApplyMember(self);
        idle();
        assertEquals(0, viewer.getLinkMicStatus());
        assertEquals(activity.getString(R.string.dt_live_link_mic_apply_rejected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatePushKickingTheViewerAheadOfAnotherMemberEndsTheViewersLinkMic() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ILinkMicManager.LinkMicParams params = new ILinkMicManager.LinkMicParams();
        params.cid = "cid-10";
        params.uuid = "live-10";
        params.chatId = 10;
        LinkMicController viewer = new LinkMicController(params, new ILinkMicManager.DataProvider() {
            @Override
            public Activity getActivity() {
                return activity;
            }
        });
        LinkMicClientImpl anchor = new LinkMicClientImpl();
        anchor.setLiveInfo("cid-10", "live-10", RpcCaller.getConfId("live-10"), true);
        String self = String.valueOf(AccountManager.get().getUserId());
        viewer.applyLinkMic();
        idle();
        anchor.startLinkMicWithPeer(self);
        idle();
        click(R.id.tv_accept);
        assertEquals(4, viewer.getLinkMicStatus());

        // The push lists the viewer as kicked ahead of another member still in the conference, and
        // the viewer must act on its own entry by ending link mic and dropping its client.
        LinkMicConfUserModel kicked = new LinkMicConfUserModel();
        kicked.userId = self;
        kicked.attendStatus = LinkMicConfUserModel.TYPE_ATTEND_STATUS_KICKED;
        LinkMicConfUserModel other = new LinkMicConfUserModel();
        other.userId = "4242";
        other.attendStatus = LinkMicConfUserModel.TYPE_ATTEND_STATUS_IN_CONF;
        LinkMicMemberStatusPushModel push = new LinkMicMemberStatusPushModel();
        push.userList = Arrays.asList(kicked, other);
        // The push goes through PushCenter's member status channel, and idling lets the controller
        // handle it.
        PushCenter.memberStatusPush.dispatch(push);
        idle();
        assertEquals(0, viewer.getLinkMicStatus());
        assertNull(viewer.getClient());
    }
}
