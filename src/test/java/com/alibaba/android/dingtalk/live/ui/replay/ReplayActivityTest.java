/*
 * Runs ReplayActivity end to end under Robolectric on a replay that openReplay creates by checking
 * live permission for a conversation, stopping that live and configuring its interaction room. The
 * tests cover progress and seeking, gesture lock, error retries, the more menu's entries, and the
 * abort statistics. Work runs on two loopers: the main looper, advanced with idle() or idleFor,
 * and the live-worker thread, which idleLiveWorker drains after each test and wherever a test
 * reads what that worker writes.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.avbase.idl.model.EnterInteractionRoomRspModel;
import com.alibaba.android.dingtalk.dlna.ProjectionManager;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.ui.setting.LiveShareSettingDialog;
import com.alibaba.android.dingtalk.videokit.base.sdk.IMediaPlayLifecycleListener;
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.list.local.portal.FlashMinutesPortalMineListFragment;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.wukong.Callback;
import com.taobao.dd.mediaplay.MediaPlayCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import unnamed.InteractionPlugin;
import unnamed.LivePermissionResult;
import unnamed.MapSerializer;
import unnamed.PrefUtils2;
import unnamed.R;
import unnamed.RpcCaller;

@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {

    /** A live started and stopped in the conversation leaves its replay; the replay page opens on it. */
    private static ActivityController<ReplayActivity> openReplay(String cid, boolean roomDegraded) {
        // Reports an active, connected Wi-Fi network so connectivity checks see the device online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CheckLivePermissionReq req = new CheckLivePermissionReq();
        req.cid = cid;
        // A one-element array lets the anonymous callback hand out its result; it is read only
        // after idle() below has run the main looper.
        final LivePermissionResult[] started = new LivePermissionResult[1];
        RpcCaller.checkLivePermission(req, new Callback<LivePermissionResult>() {
            public void onSuccess(LivePermissionResult result) {
                started[0] = result;
            }

            public void onException(String code, String reason) {
            }
        });
        idle();
        StopLiveReqObject stop = new StopLiveReqObject();
        stop.cid = cid;
        stop.liveUuid = started[0].liveInfo.liveUuid;
        stop.nickname = "Ann";
        // The stop is sent with a null callback, so its outcome is not awaited.
        RpcCaller.stopLive(stop, null);
        EnterInteractionRoomRspModel.ConfigModel room = new EnterInteractionRoomRspModel.ConfigModel();
        // A degraded room turns barrage off and sets mute status 1; the second test checks that
        // the barrage view is then hidden and disabled.
        room.barrageDegrade = roomDegraded;
        room.muteStatus = roomDegraded ? 1 : 0;
        InteractionPlugin.updateRoom(stop.liveUuid, room, Collections.<String>emptyList());
        Intent intent = new Intent().putExtra("intent_key_live_uuid", stop.liveUuid);
        // setup() takes the activity through create, start and resume; the idle after it lets work
        // posted during startup finish before tests read the player.
        ActivityController<ReplayActivity> controller = Robolectric.buildActivity(ReplayActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the live worker's due tasks: the replay's abort statistic writes its state there, and a write still in
     * flight when a test ends waits forever on the reset preferences writer, stalling the worker for later tests.
     */
    static void idleLiveWorker() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The worker is found by its thread name among all loopers, as no direct reference to
            // it is held.
            if ("live-worker".equals(looper.getThread().getName())) {
                Shadows.shadowOf(looper).idle();
            }
        }
    }

    /**
     * Drains the worker after every test so no statistic write is left pending into the next one.
     */
    @After
    public void finishLiveWorker() {
        idleLiveWorker();
    }

    /**
     * Opens the more menu, clicks the entry with the given view id in the latest dialog, and idles
     * the main looper so that entry's handling completes.
     */
    private static void menu(ReplayActivity activity, int id) {
        activity.findViewById(R.id.replay_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void replayPlaysSeeksRetriesAndReportsFailure() {
        ActivityController<ReplayActivity> controller = openReplay("cid-r1", false);
        ReplayActivity activity = controller.get();
        MediaPlayCenter player = (MediaPlayCenter) activity.videoKit;
        assertTrue(player.isPlaying());
        assertTrue(player.videoPath.startsWith("artc://live/"));
        assertEquals(View.VISIBLE, activity.barrageView.getVisibility());
        assertTrue(activity.barrageView.isEnabled());
        assertEquals("Ann's live replay", activity.liveTitle);
        IMediaPlayLifecycleListener listener = player.lifecycleListener;
        // The loading view shows until the player reports media info 3, which hides it.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        listener.onMediaInfo(player, 3, 0, 0, null);
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // Progress maps onto a 0 to 1000 seek bar: position 15000 of 60000 gives 250, buffer 45
        // percent gives 450, and times format as mm:ss.
        player.duration = 60000;
        listener.onMediaProgressChanged(15000, 45, 60000);
        assertEquals(250, activity.seekBar.getProgress());
        assertEquals(450, activity.seekBar.getSecondaryProgress());
        assertEquals("00:15", activity.currentTimeView.getText().toString());
        assertEquals("01:00", activity.totalTimeView.getText().toString());
        // Dragging to 500 and releasing seeks to 500 of 1000 of the 60000 ms duration, that is
        // 30000 ms.
        SeekBar.OnSeekBarChangeListener seek = Shadows.shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(activity.seekBar);
        seek.onProgressChanged(activity.seekBar, 500, true);
        seek.onStopTrackingTouch(activity.seekBar);
        assertEquals(30000, player.getCurrentPosition());
        // Five idle seconds save 30000 as this live's watch history and hide the control bar.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(30000, PrefUtils2.getInt("live_record_watch_history", activity.liveUuid, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.replay_control_bar).getVisibility());

        // Double tap pauses and plays; locked, it does nothing.
        activity.gestureController.doubleTapListener.onDoubleTap();
        // The double tap above paused playback; while locked, a double tap is consumed, returning
        // true, but playback stays paused until unlocked.
        assertFalse(player.isPlaying());
        activity.findViewById(R.id.replay_lock).performClick();
        assertTrue(activity.gestureController.doubleTapListener.onDoubleTap());
        assertFalse(player.isPlaying());
        activity.findViewById(R.id.replay_lock).performClick();
        activity.gestureController.doubleTapListener.onDoubleTap();
        assertTrue(player.isPlaying());

        // A -404 is retried five times, the sixth is reported.
        for (int i = 0; i < 5; i++) {
            // Stopping first means isPlaying is true only if the retry restarted playback within
            // the 200 ms idle.
            player.stop();
            listener.onMediaError(player, -404, 0);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(player.isPlaying());
        }
        // Error number six is not retried and shows the replay-failed toast; destroying the
        // activity then destroys the player.
        listener.onMediaError(player, -404, 0);
        assertEquals(activity.getString(R.string.dt_lv_replay_failed), ShadowToast.getTextOfLatestToast());
        controller.destroy();
        assertTrue(player.isDestroyed());
    }

    @Test
    public void moreMenuSharesCastsSpeedsAndPlaysInBackground() {
        // The degraded room hides and disables the barrage, and share entry 3 answers with a
        // no-permission toast.
        ActivityController<ReplayActivity> controller = openReplay("cid-r2", true);
        ReplayActivity activity = controller.get();
        MediaPlayCenter player = (MediaPlayCenter) activity.videoKit;
        assertEquals(View.GONE, activity.barrageView.getVisibility());
        assertFalse(activity.barrageView.isEnabled());
        menu(activity, 3);
        assertEquals(activity.getString(R.string.dt_lv_live_setting_share_no_permission), ShadowToast.getTextOfLatestToast());

        // Entry 5 starts casting: the projection view shows, local playback pauses and the cast
        // url equals the player's path; while casting, entry 4 is refused with a toast.
        menu(activity, 5);
        assertEquals(View.VISIBLE, activity.projectionView.getVisibility());
        assertFalse(player.isPlaying());
        assertEquals(player.videoPath, ProjectionManager.getInstance().playing.url);
        menu(activity, 4);
        assertEquals(activity.getString(R.string.dt_live_snapshot_disable_projection), ShadowToast.getTextOfLatestToast());
        // Clicking entry 5 again, with no idle, is enough to end the projection and resume local
        // playback.
        activity.findViewById(R.id.replay_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(5).performClick();
        assertNull(ProjectionManager.getInstance().playing);
        assertTrue(player.isPlaying());

        // Entry 8 sets rate 2, and a long-press end with false leaves that rate unchanged.
        menu(activity, 8);
        assertEquals(2F, player.playRate, 0F);
        activity.gestureController.adjustListener.longPress(false);
        assertEquals(2F, player.playRate, 0F);

        // A volume change to 40 shows its tip, which hides after 3 idle seconds.
        activity.gestureController.adjustListener.updateVolume(40);
        assertEquals("Volume 40%", activity.gestureTipView.textView.getText().toString());
        assertEquals(View.VISIBLE, activity.gestureTipView.textView.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.gestureTipView.textView.getVisibility());

        // Entry 6 hands the player to ReplayManager as background player, so destroying the
        // activity leaves it playing; manager.destroy then ends it before later tests reuse the
        // singleton.
        menu(activity, 6);
        ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        assertEquals(player, manager.backgroundPlayer);
        controller.destroy();
        assertTrue(player.isPlaying());
        manager.destroy();
    }

    @Test
    public void videoToTextMakesMinutesOfTheReplayThatThePortalsMineListShows() {
        ActivityController<ReplayActivity> controller = openReplay("cid-r3", false);
        ReplayActivity activity = controller.get();
        // Entry 7 converts the replay to minutes and shows the success message in a dialog.
        menu(activity, 7);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.dt_flash_minutes_live_convert_success_tip), message.getText().toString());

        // A separate host activity shows the portal's mine list, whose first entry must carry the
        // replay title and the live uuid as businessOrder.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FlashMinutesPortalMineListFragment mine = new FlashMinutesPortalMineListFragment();
        // commitNow adds the fragment at once, and the idle after it lets the list load before the
        // adapter is read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        idle();
        RecyclerView list = mine.getView().findViewById(R.id.recycler_view);
        PortalTaskModel entry = (PortalTaskModel) ((AbstractBaseRecyclerViewAdapter<?>) list.getAdapter()).getItem(0);
        assertEquals("Ann's live replay", entry.title);
        assertEquals(activity.liveUuid, entry.businessOrder);
        controller.destroy();
    }

    @Test
    public void playingReplayKeepsItsAbortStateTracesItsLiveAndReportsANormalEndOnClose() {
        ActivityController<ReplayActivity> controller = openReplay("cid-r4", false);
        ReplayActivity activity = controller.get();
        // The abort state is written on the live worker, so the worker is drained before the
        // stored state is read.
        idleLiveWorker();
        Map<String, String> state = MapSerializer.decode(PrefUtils2.readState("live_replay"));
        assertEquals("live_replay", state.get("biz_type"));
        assertEquals("1", state.get("live_play"));
        boolean started = false;
        // Every event the manager's worker traced must carry this live's uuid as feed_id, and at
        // least one must be player_start.
        for (Map<String, String> event : ReplayManager.InstanceHolder.getInstance().holmesWorker.events) {
            assertEquals(activity.liveUuid, event.get("feed_id"));
            started |= "player_start".equals(event.get("event"));
        }
        assertTrue(started);

        // Destroying the activity clears the stored state once the worker runs, and the abort
        // record must then report aborted 0.
        controller.destroy();
        idleLiveWorker();
        assertEquals("", PrefUtils2.readState("live_replay"));
        Statistics.Record end = null;
        // The loop keeps the last match, so end holds the newest live_abort record for
        // live_replay.
        for (Statistics.Record r : ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords()) {
            if ("live_abort".equals(r.point) && "live_replay".equals(r.dimensions.get("biz_type"))) {
                end = r;
            }
        }
        assertEquals(0.0, end.measures.get("aborted"), 0.0);
    }
}
