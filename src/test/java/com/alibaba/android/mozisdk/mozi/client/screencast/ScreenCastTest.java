/*
 * Robolectric tests of the screen cast pieces. MediaProjectionRequester and
 * ScreenCastRequestCallback turn a consent Intent into a started ScreenCastAppService.
 * ScreenCastAudioRecordMultiProcess and its action callback drive an audio record thread and the
 * system audio mode. One shared DDCallback turns every success and failure into a string in
 * results. Each test checks its whole sequence of outcomes in one assertion, together with the
 * started and stopped services or with the audio mode and the thread calls.
 */
package com.alibaba.android.mozisdk.mozi.client.screencast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.alibaba.android.mozisdk.utils.DDCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import owt.base.api.IAudioRecordThread;
import unnamed.ErrorInfo;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class ScreenCastTest {
    /**
     * Each callback outcome as text, in arrival order; a success carrying an Intent is recorded by
     * its action.
     */
    private final List<String> results = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private final DDCallback callback = new DDCallback() {
        public void onSuccess(Object result) {
            results.add("ok " + (result instanceof Intent ? ((Intent) result).getAction() : result));
        }

        public void onFail(ErrorInfo error) {
            results.add(error.reason);
        }
    };

    @Test
    public void consentStartsTheForegroundServiceAndCancelStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        MediaProjectionRequester requester = new MediaProjectionRequester(app);
        ScreenCaster.ScreenCastRequest request = new ScreenCaster.ScreenCastRequest();
        // Builds the notification for the foreground service; the second request below leaves it
        // null to get the refusal.
        request.notificationFactory = () -> new Notification.Builder(app, "conf").build();
        Intent consent = new Intent("consent");

        // While screenCastActive is still false, this consent is expected to be refused with the
        // canceled reason, the first result listed below.
        new ScreenCastRequestCallback(requester, callback, request).onSuccess(consent);
        requester.screenCastActive = true;
        // A null notification factory is expected to be refused with the target sdk >= 29 message.
        requester.requestScreenCast(null, consent, callback);
        // With the cast active, the same consent now starts ScreenCastAppService, read on the next
        // line.
        new ScreenCastRequestCallback(requester, callback, request).onSuccess(consent);
        Intent started = shadowOf(app).getNextStartedService();
        shadowOf(Looper.getMainLooper()).idle();
        requester.requestScreenCast(request.notificationFactory, consent, callback);
        // Clearing screenCastActive after a valid request and then idling is expected to give the
        // last canceled result and stop the service.
        requester.screenCastActive = false;
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ScreenCastAppService.class.getName(), started.getComponent().getClassName());
        assertEquals(List.of("screen cast request canceled",
                "notification is necessary for screen cast foreground service with target sdk >= 29",
                "ok consent", "screen cast request canceled"), results);
        assertEquals(ScreenCastAppService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void stoppingTheAudioRecordRestoresTheAudioModeOnce() {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        List<String> thread = new ArrayList<>();
        ScreenCastAudioRecordMultiProcess record = new ScreenCastAudioRecordMultiProcess(app);
        // The mode to restore; the audio manager stays in MODE_IN_COMMUNICATION until then.
        record.previousMode = AudioManager.MODE_NORMAL;
        record.audioRecordThread = new IAudioRecordThread() {
            public void enable(boolean enable) {
                thread.add("enable " + enable);
            }

            public void stopThread() {
                thread.add("stop");
            }
        };

        // Expected to pass true through to the thread's enable.
        record.onVideoKitChanged(true);
        // release and stopRecording are both called, yet the thread must record a single stop and
        // the mode must end at MODE_NORMAL.
        record.release();
        record.stopRecording();
        // The failure's message reaches the callback's onFail as the error reason.
        new ScreenCastAudioActionCallback(record, callback).onFailure(new owt.base.OwtError(1, "no audio"));

        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(List.of("enable true", "stop"), thread);
        assertEquals(List.of("no audio"), results);
    }
}
