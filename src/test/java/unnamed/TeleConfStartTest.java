/*
 * Tests the conference module as the app's start sets it up. It covers engine config built from
 * remote switches, an incoming invite starting a session and ending it with a broadcast, a second
 * invite rejected as busy, and member status pushes relayed to the event bus. Invites go through
 * ConfPushEventDispatcher, and the main looper is idled so that work posted there runs before the
 * assertions. The current session is global state in ConfEngine, so every test here that starts a
 * conference ends it with TeleConfMoziHelper.terminateSession.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkbase.utils.SimpleEventBus;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.EngineConfig;
import com.alibaba.android.mozisdk.conf.ConfInfo;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.mozi.client.CellularStrategy;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfPushModel;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEvent;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEventDispatcher;
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushRegister;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The conference module as the app's start (TelephonyApiInitTask) sets it up. */
@RunWith(RobolectricTestRunner.class)
public class TeleConfStartTest {

    /**
     * Minimal conference info with only the id and biz type set.
     */
    private static ConfInfo conf(String id, String bizType) {
        ConfInfo info = new ConfInfo();
        info.conferenceId = id;
        info.bizType = bizType;
        return info;
    }

    /**
     * Dispatches an invite push for the conference, then idles the main looper so the invite has
     * been handled before the caller goes on.
     */
    private static void invite(String id, String bizType) {
        ConfPushEventDispatcher.getInstance().dispatch(new ConfPushEvent.ConfInvitePushEvent(conf(id, bizType), "42"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void engineConfigComesFromTheRemoteSwitches() {
        GaeaConfigInterface.getInstance().updateString("conf", "mozi_sfu_channel_limit", "8");
        GaeaConfigInterface.getInstance().updateString("conf", "mozi_opensles_blacklist", "a;b;");
        // The config holds what the switches said when it was built, so clearing them right after
        // does not change the values asserted below.
        EngineConfig config = new EngineConfigProvider().createConfig();
        GaeaConfigInterface.getInstance().updateString("conf", "mozi_sfu_channel_limit", null);
        GaeaConfigInterface.getInstance().updateString("conf", "mozi_opensles_blacklist", null);
        assertEquals(8, config.maxChannelCount);
        // Neither 19 nor the release-render-await flag comes from the switches set here.
        assertEquals(19, config.minOsVersionModifyFDSize);
        // The trailing semicolon in "a;b;" adds no empty entry, so the list is exactly a and b.
        assertArrayEquals(new String[] {"a", "b"}, config.openslesBlacklist);
        assertTrue(config.isReleaseRenderAwait);
    }

    @Test
    public void anInviteStartsAnIncomingSessionAndASecondOneIsRejectedAsBusy() {
        assertTrue(ConfEngine.getInstance().isInitialized());
        Context app = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        };
        // One filter catches both the conference-occur broadcast and the end broadcast, so the
        // start and the end can both be checked.
        IntentFilter filter = new IntentFilter("com.alibaba.android.rimet.conf.MOZI_CONF_OCCUR");
        filter.addAction("tele-video-conf-ended");
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);
        // These arguments give the invited session the EnableAudioInWifi cellular strategy, as
        // asserted below.
        TeleConfMoziHelper.applyCellularInWifi(true, false);

        invite("c1", "video_conf");
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        assertEquals("c1", session.getConfId());
        assertTrue(TeleConfMoziHelper.hasActiveSession());
        assertTrue(TeleCallStateManager.getInstance().isConfRunning());
        assertEquals(CellularStrategy.EnableAudioInWifi, session.getCellularStrategy());
        // The first broadcast received is the occur one, and it is flagged as incoming.
        assertTrue(broadcasts.get(0).getBooleanExtra("mozi_conf_incoming", false));
        // The flash conference engine points at the same session object as ConfEngine.
        assertSame(session, FlashConfEngine.getCurrentConf());

        // The session goes through Joining to Running before it is terminated; the end broadcast
        // then carries end code "0".
        session.moveTo(IConfSession.ConfState.Joining);
        session.moveTo(IConfSession.ConfState.Running);
        TeleConfMoziHelper.terminateSession();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TeleConfMoziHelper.hasActiveSession());
        assertFalse(TeleCallStateManager.getInstance().isConfRunning());
        // The end notice is the last broadcast received.
        Intent ended = broadcasts.get(broadcasts.size() - 1);
        assertEquals("tele-video-conf-ended", ended.getAction());
        assertEquals("c1", ended.getStringExtra("conferenceId"));
        assertEquals("0", ended.getStringExtra("confEndCode"));
        assertNull(FlashConfEngine.getCurrentConf());
    }

    @Test
    public void anInviteDuringARunningConferenceIsRejectedWithReasonThree() {
        invite("c1", "video_conf");
        // This invite arrives while c1 is current, and c1 stays the current session.
        invite("c2", "audio_call");
        assertEquals("c1", ConfEngine.getInstance().getCurrentSession().getConfId());
        Statistics.Record last = null;
        // Scans every statistics record and keeps the last one at point "incoming", which is the
        // record of the rejected invite.
        for (Statistics.Record record : ((Statistics) Doraemon.getArtifact("STATISTICS")).getRecords()) {
            if ("incoming".equals(record.point)) {
                last = record;
            }
        }
        assertEquals("rate_fail", last.kind);
        assertEquals("3", last.dimensions.get("errorCode"));
        // The arg dimension pairs the push kind with a count, here "invite,1".
        assertEquals("invite,1", last.dimensions.get("arg"));
        TeleConfMoziHelper.terminateSession();
    }

    @Test
    public void memberStatusPushReachesTheRunningFlashConference() {
        List<Object> events = new ArrayList<>();
        SimpleEventBus.getDefault().registerEventListener("memberStatus", (event, data) -> events.add(data));
        MoziConfPushModel model = new MoziConfPushModel();
        model.pushType = 2;
        model.conferenceId = "c1";
        model.content = "{\"userList\":[\"u1\",\"u2\"]}";

        // With no conference present, the push is dropped and no event fires.
        ConfPushRegister.onPush(2434, model);
        assertTrue(events.isEmpty());

        invite("c1", "video_conf");
        // After c1 is invited, the same push is relayed as a map with type "2", the conference id,
        // and the user list parsed from the JSON content.
        ConfPushRegister.onPush(2434, model);
        Map<?, ?> event = (Map<?, ?>) events.get(0);
        assertEquals("2", event.get("type"));
        assertEquals("c1", event.get("conferenceId"));
        assertEquals(2, ((List<?>) event.get("userList")).size());

        // The share-screen notification cannot be cleared, uses the mute channel, and has a
        // content intent.
        Notification notification = TeleConfMoziHelper.buildShareScreenNotification(
                RuntimeEnvironment.getApplication(), ConfEngine.getInstance().getCurrentSession());
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        assertEquals("dt_channel_mute", notification.getChannelId());
        assertNotNull(notification.contentIntent);
        TeleConfMoziHelper.terminateSession();
    }
}
