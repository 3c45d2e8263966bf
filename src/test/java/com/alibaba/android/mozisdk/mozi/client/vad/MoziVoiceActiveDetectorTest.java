/*
 * Checks that a voice-active detector attached to a client names the signalled speaker until VAD
 * frames on the mix stream point at a remote stream, then goes back to signalling once those
 * frames stop. Speaker lists arrive through the speaker-detector component, and subscription and
 * frames arrive through the mix stream. Every event reaches one listener that writes it into a
 * list. The list is read only after the main looper is idled, and the VAD timeout is advanced on
 * the shared handler thread's looper.
 */
package com.alibaba.android.mozisdk.mozi.client.vad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.mozisdk.conf.Frame;
import com.alibaba.android.mozisdk.mozi.client.McsClient;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.mozi.client.MoziSpeakerDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MoziThreadUtils;

@RunWith(RobolectricTestRunner.class)
public class MoziVoiceActiveDetectorTest {

    @Test
    public void signallingPicksTheSpeakerUntilVadFramesNameAStreamAndAgainAfterTheirHeartbeatStops() {
        McsClient client = new McsClient("c1");
        MoziSpeakerDetector speakers = new MoziSpeakerDetector();
        client.getComponentManager().addComponent(speakers);
        client.setSelfStream(new McsStream("me", "camera"));
        MoziRemoteStream mix = new MoziRemoteStream("c1_mix", "mix");
        MoziRemoteStream alice = new MoziRemoteStream("alice", "camera");
        // Video SSRC 11 is what lets the frame carrying 11 below resolve to alice.
        alice.mediaInfo.videoSsrcs.add(11L);
        client.addRemoteStream(mix);
        client.addRemoteStream(alice);
        List<String> events = new ArrayList<>();
        MoziVoiceActiveDetector detector = new MoziVoiceActiveDetector();
        detector.listeners.add(new MoziVoiceActiveDetector.OnActiveStreamEventListener() {
            public void onActiveStreamAvailable(MoziRemoteStream stream) {
                events.add("available " + stream.getStreamId());
            }

            public void onActiveStreamIdChange(String id, String source) {
                events.add(id + "=" + source);
            }
        });
        detector.attach(client);

        // Of "bob" and "carol", only the first becomes the signalled speaker.
        speakers.deliverSpeakers(Arrays.asList("bob", "carol"));
        mix.deliverSubscribed(true);
        // The frame flagged true with SSRC 11 yields "alice=vad", while the false frame with SSRC
        // 12 adds no event, as the assertion shows.
        mix.deliverFrame(new Frame(true, 11));
        mix.deliverFrame(new Frame(false, 12));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("available c1_mix", "bob=signal", "alice=vad"), events);

        // Advancing 1500 ms with no further frames lets the VAD choice lapse, which brings back
        // the last signalled speaker "bob".
        shadowOf(MoziThreadUtils.getHandlerThread().getLooper()).idleFor(Duration.ofMillis(1500));
        speakers.deliverSpeakers(Arrays.asList("me"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("available c1_mix", "bob=signal", "alice=vad", "bob=signal", "me=signal"), events);
        // Release detaches the detector so it does not outlive the test.
        detector.release();
    }
}
