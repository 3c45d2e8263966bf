/*
 * Tests the ReplayManager singleton directly, without an activity: it is given an intent, a live
 * uuid and empty replay info, then started, sent a push and destroyed. Playback resumes from the
 * watch history stored for the live, and a pushed message turns the watermark on. Destroy saves
 * the current position and clears the manager's player and uuid, and the live worker is drained
 * after the test as in ReplayActivityTest.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.taobao.dd.mediaplay.MediaPlayCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.StandardCharsets;

import unnamed.DataChangeHub;
import unnamed.PrefUtils2;
import unnamed.ReplayInfo;

@RunWith(RobolectricTestRunner.class)
public class ReplayManagerTest {

    @After
    public void finishLiveWorker() {
        ReplayActivityTest.idleLiveWorker();
    }

    @Test
    public void replayResumesFromHistoryFollowsTheWatermarkPushAndSavesProgressOnDestroy() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Stores 5000 ms as history for live-9, which startPlay is expected to resume from.
        PrefUtils2.putInt("live_record_watch_history", "live-9", 5000);
        ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        manager.intent = new Intent().putExtra("cid", "cid-9");
        manager.liveUuid = "live-9";
        manager.replayInfo = new ReplayInfo();
        manager.replayInfo.liveInfo = new LiveInfoObject();

        MediaPlayCenter player = (MediaPlayCenter) manager.getVideoKit();
        manager.startPlay();
        assertTrue(manager.isPlaying());
        assertEquals(5000, player.getCurrentPosition());
        assertEquals(30.0F, player.properties.get(14001).floatValue(), 0F);
        assertEquals(1L, player.properties.get(20139));

        // A type 20021 message on topic live-9 with enableWaterMask true, published through
        // DataChangeHub and delivered once the main looper idles, turns the player's watermark on.
        PowerMessage message = new PowerMessage();
        message.topic = "live-9";
        message.type = 20021;
        message.data = "{\"enableWaterMask\":true}".getBytes(StandardCharsets.UTF_8);
        DataChangeHub.INSTANCE.publish(message);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.waterMask);

        // Seeking to 7000 before destroy makes the saved history 7000, replacing the 5000 read at
        // start.
        player.seekTo(7000);
        manager.destroy();
        assertEquals(7000, PrefUtils2.getInt("live_record_watch_history", "live-9", 0));
        assertTrue(player.isDestroyed());
        assertNull(manager.videoKit);
        assertNull(manager.liveUuid);
    }
}
