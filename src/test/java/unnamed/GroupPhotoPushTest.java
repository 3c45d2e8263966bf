/*
 * Checks the group photo flow of a running conference as server pushes drive it. The first test
 * starts a shot on the session's GroupPhotoManager and feeds status pushes through
 * ConfPushRegister.onPush. The manager ignores other conferences and stale versions and moves to
 * Success on a newer push. It republishes the status to the page channel and fails a shot whose
 * effective duration runs out. The second test turns the snapshot config key on, sends snapshot
 * commands and reads what the local snapshot server received. Each test ends the session with
 * terminateSession so the next one starts without it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfPushModel;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister;
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager;
import com.alibaba.android.teleconf.sdk.idl.LocalGroupPhotoServer;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoStatusChangeModel;
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotAppI;
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotInfoModel;
import com.alibaba.android.teleconf.sdk.idl.MoziSnapshotStatusChangeModel;
import com.alibaba.android.teleconf.sdk.idl.PhotoResolution;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.channel.UniqueChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The group photo of a running conference: the push handlers that TeleConfMoziHelper.init builds under its gray key
 * hand the server's pushes to the session's GroupPhotoManager, which talks to the meeting server the app registers.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupPhotoPushTest {

    /**
     * Wraps one change in a JSON list as the push content and delivers it on the given channel as
     * if it came from the server.
     */
    private static void push(int channel, String confId, Object change) {
        MoziConfPushModel model = new MoziConfPushModel();
        model.conferenceId = confId;
        model.content = JSON.toJSONString(Collections.singletonList(change));
        ConfPushRegister.onPush(channel, model);
    }

    /**
     * Copies the shooting info through a JSON round trip so the manager's own object is untouched,
     * then sets the status, version and media id the push carries.
     */
    private static MoziGroupPhotoStatusChangeModel status(MoziGroupPhotoInfoModel shooting, int status, long version, String mediaId) {
        MoziGroupPhotoInfoModel info = JSON.parseObject(JSON.toJSONString(shooting), MoziGroupPhotoInfoModel.class);
        info.status = status;
        info.version = version;
        info.mediaId = mediaId;
        MoziGroupPhotoStatusChangeModel change = new MoziGroupPhotoStatusChangeModel();
        change.conferenceId = info.conferenceId;
        change.groupPhotoInfo = info;
        return change;
    }

    /**
     * Builds a snapshot command for a conference with a task id, version, status and encode
     * format, at 64 by 48 pixels.
     */
    private static MoziSnapshotStatusChangeModel command(String confId, String taskId, long version, int status, String format) {
        MoziSnapshotInfoModel info = new MoziSnapshotInfoModel();
        info.conferenceId = confId;
        info.snapshotTaskId = taskId;
        info.status = status;
        info.version = version;
        info.encodeFormat = format;
        info.photoResolution = new PhotoResolution();
        info.photoResolution.width = 64;
        info.photoResolution.height = 48;
        MoziSnapshotStatusChangeModel change = new MoziSnapshotStatusChangeModel();
        change.conferenceId = confId;
        change.snapShotInfo = info;
        return change;
    }

    @Test
    public void aStartedGroupPhotoFollowsItsPushesAndFailsWhenItsTimeRunsOut() {
        // Constructing the handler is the only setup it gets here; pushes sent afterwards on its
        // channel reach the manager.
        new GroupPhotoPushHandler();
        ConfSession session = ConfSessionManagersTest.runningSession("gp1");
        GroupPhotoManager manager = GroupPhotoManager.forSession(session);
        List<String> changes = new ArrayList<>();
        // Records each transition as from>to; the full list is checked at the end.
        manager.addStateChangeListener((from, to) -> changes.add(from + ">" + to));
        List<JSONObject> page = new ArrayList<>();
        UniqueChannel.get("confGroupPhotoPageChannel").subscribe("confGroupPhotoUpdateStatus", false,
                (channel, event, sticky, extra, data) -> page.add(data));

        manager.startGroupPhoto();
        MoziGroupPhotoInfoModel shooting = manager.getGroupPhotoInfo();
        assertEquals(GroupPhotoManager.State.Shooting, manager.getState());
        assertEquals("gp1", shooting.conferenceId);
        // Starting a shot publishes status 0 and an empty media id to the page straight away.
        assertEquals("0", page.get(0).getString("status"));
        assertEquals("", page.get(0).getString("mediaId"));

        // Another conference's push and a push no newer than the current info change nothing.
        MoziGroupPhotoStatusChangeModel other = status(shooting, 1, 5, "@x");
        other.conferenceId = "elsewhere";
        push(GroupPhotoPushHandler.CHANNEL, "elsewhere", other);
        push(GroupPhotoPushHandler.CHANNEL, "gp1", status(shooting, 1, 0, "@x"));
        assertEquals(GroupPhotoManager.State.Shooting, manager.getState());

        // The shooting info is at version 0, so a version 0 push was dropped and this version 1
        // push is taken.
        push(GroupPhotoPushHandler.CHANNEL, "gp1", status(shooting, 1, 1, "@photo"));
        assertEquals(GroupPhotoManager.State.Success, manager.getState());
        assertEquals("@photo", page.get(1).getString("mediaId"));
        assertEquals("1", page.get(1).getString("status"));
        // The page asks for the status once its listener is ready.
        UniqueChannel.get("confGroupPhotoPageChannel").publish("confGroupPhotoAddListenerReady", false, null);
        // The third page event repeats the current status, 1.
        assertEquals("1", page.get(2).getString("status"));

        // A new shot that hears nothing more fails once its effective duration has passed.
        manager.startGroupPhoto();
        // The timeout fires exactly at effectiveDuration: one millisecond short the state is still
        // Shooting, and the next millisecond makes it Failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(manager.getGroupPhotoInfo().effectiveDuration - 1));
        assertEquals(GroupPhotoManager.State.Shooting, manager.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(GroupPhotoManager.State.Failed, manager.getState());
        // A second startGroupPhoto from Success goes straight to Shooting.
        assertEquals("[Empty>Shooting, Shooting>Success, Success>Shooting, Shooting>Failed]", changes.toString());
        TeleConfMoziHelper.terminateSession();
    }

    @Test
    public void snapshotCommandsAreTakenOneAtATimeUploadedAndReported() {
        new GroupPhotoRelatedPushHandler();
        // The key is true only while the pushes are sent and run, and is cleared right after the
        // looper idles.
        GaeaConfigInterface.getInstance().updateString("conf", "conf_group_photo_snapshot_enabled_android", "true");
        ConfSessionManagersTest.runningSession("gp2");
        LocalGroupPhotoServer server = (LocalGroupPhotoServer) ServiceLocator.get(MoziSnapshotAppI.class);
        // The server may already hold snapshots from earlier tests, so only those added after this
        // count are checked.
        int reported = server.getSnapshots().size();

        // t1 at version 2 is the first command taken.
        push(GroupPhotoRelatedPushHandler.CHANNEL, "gp2", command("gp2", "t1", 2, 0, "png"));
        // Older versions, other conferences and a status other than 0 start no task.
        push(GroupPhotoRelatedPushHandler.CHANNEL, "gp2", command("gp2", "t0", 1, 0, "png"));
        push(GroupPhotoRelatedPushHandler.CHANNEL, "gp2", command("other", "t9", 9, 0, "png"));
        push(GroupPhotoRelatedPushHandler.CHANNEL, "gp2", command("gp2", "t3", 3, 1, "png"));
        // t4 at version 4 is newer than t1 and starts a second task, in jpg.
        push(GroupPhotoRelatedPushHandler.CHANNEL, "gp2", command("gp2", "t4", 4, 0, "jpg"));
        // Idling runs the queued tasks, so both reports exist before the key is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        GaeaConfigInterface.getInstance().updateString("conf", "conf_group_photo_snapshot_enabled_android", null);

        List<MoziSnapshotInfoModel> snapshots = server.getSnapshots().subList(reported, server.getSnapshots().size());
        // Exactly two reports arrive, t1 then t4.
        assertEquals(2, snapshots.size());
        MoziSnapshotInfoModel png = snapshots.get(0);
        assertEquals("t1", png.snapshotTaskId);
        assertEquals(Integer.valueOf(1), png.status);
        byte[] pngBytes = MediaUploader.get(png.mediaId);
        assertNotNull(pngBytes);
        // The reported size equals the uploaded byte count.
        assertEquals(png.size.intValue(), pngBytes.length);
        // The upload starts with the PNG file signature, matching the png format requested.
        assertEquals((byte) 0x89, pngBytes[0]);
        assertEquals("PNG", new String(pngBytes, 1, 3));
        MoziSnapshotInfoModel jpg = snapshots.get(1);
        assertEquals("t4", jpg.snapshotTaskId);
        assertTrue(MediaUploader.get(jpg.mediaId)[0] == (byte) 0xFF);
        TeleConfMoziHelper.terminateSession();
    }
}
