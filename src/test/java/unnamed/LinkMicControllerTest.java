package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkMicControllerTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        anchor.setLiveInfo("cid-9", "live-9", RpcCaller.getConfId("live-9"), true);
        String self = String.valueOf(AccountManager.get().getUserId());

        viewer.applyLinkMic();
        idle();
        assertEquals(1, viewer.getLinkMicStatus());
        assertEquals(self, anchor.getApplyMembers().get(0).uid);

        anchor.startLinkMicWithPeer(anchor.getApplyMembers().get(0).uid);
        idle();
        assertEquals(2, viewer.getLinkMicStatus());
        click(R.id.tv_accept);
        assertEquals(4, viewer.getLinkMicStatus());
        assertEquals(self, viewer.getClient().getSelf().getUid());
        assertEquals(Integer.valueOf(LinkMicConfUserModel.TYPE_ATTEND_STATUS_IN_CONF), RpcCaller.getAttendStatus("live-9", self));
        assertEquals(0, anchor.getApplyMembers().size());

        viewer.endLinkMic(0);
        assertEquals(0, viewer.getLinkMicStatus());
        assertNull(viewer.getClient());

        anchor.startLinkMicWithPeer(self);
        idle();
        assertEquals(3, viewer.getLinkMicStatus());
        click(R.id.tv_reject);
        assertEquals(0, viewer.getLinkMicStatus());
        assertNull(viewer.getClient());
        assertEquals(Integer.valueOf(LinkMicConfUserModel.TYPE_ATTEND_STATUS_LEFT_CONF), RpcCaller.getAttendStatus("live-9", self));

        viewer.applyLinkMic();
        idle();
        anchor.removeApplyMember(self);
        idle();
        assertEquals(0, viewer.getLinkMicStatus());
        assertEquals(activity.getString(R.string.dt_live_link_mic_apply_rejected), ShadowToast.getTextOfLatestToast());
    }
}
