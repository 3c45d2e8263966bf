/*
 * Tracks which remote stream is the active speaker from two sources: speaker lists pushed by the
 * speaker detector ("signal"), and the SSRC of video frames arriving on a stream looked up from
 * the conference id ("vad"). Frames take priority: once a frame SSRC is held, speak changes set
 * the active id only when the top speaker is the local stream or the frame heartbeat has lapsed.
 * Each frame restarts a timeout on a handler thread; if it fires, the last signalled speaker
 * becomes active again. Changes are posted to registered listeners, and speak, frame and posted
 * calls do nothing while videoKit is set.
 */
package com.alibaba.android.mozisdk.mozi.client.vad;

import android.os.Handler;
import android.support.v4.util.ObjectsCompat;
import android.text.TextUtils;

import com.alibaba.android.mozisdk.conf.Frame;
import com.alibaba.android.mozisdk.conf.VideoFrameListener;
import com.alibaba.android.mozisdk.mozi.client.ClientSwitchKey;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.mozi.client.MoziSpeakerDetector;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.mozisdk.utils.Visitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.webrtc.mozi.VideoFrame;
import org.webrtc.mozi.VideoSink;

import owt.base.OwtSessionConfig;

import unnamed.AbstractComponent;
import unnamed.NumberParser;
import unnamed.CollectionUtils;
import unnamed.StreamUtils;
import unnamed.StringUtils2;
import unnamed.MoziThreadUtils;

public class MoziVoiceActiveDetector extends AbstractComponent implements VideoFrameListener, MoziSpeakerDetector.SpeakListener, VideoSink {

    /**
     * Set on the first non-empty speak list to the stream named from the conference id; its frames
     * drive detection and stutter checks. Cleared in release.
     */
    public volatile MoziRemoteStream activeStream;
    /**
     * True from a heartbeat timeout until the next frame; while true, speak changes always set the
     * active id.
     */
    private volatile boolean heartbeatTimedOut;
    /**
     * Top entry of the latest non-empty speak list, re-applied when the heartbeat times out.
     */
    private volatile String lastSpeakerId;
    private MoziSpeakerDetector speakerDetector;
    private int heartbeatTimeoutMs;

    /**
     * When on, the source is tracked as well: a change of source alone notifies listeners, and an
     * id still sourced from signal is re-checked on every frame, not only on key frames.
     */
    private boolean checkVadDetectSource;

    /**
     * -1 means no frame SSRC is held, which makes onSpeakChange fall back to the signal source.
     */
    private final AtomicLong lastFrameSsrc = new AtomicLong(-1);
    private final AtomicReference<String> activeStreamId = new AtomicReference<>();
    /**
     * Empty string after a reset; written only while checkVadDetectSource is on.
     */
    private final AtomicReference<String> activeStreamSource = new AtomicReference<>(); // 激活流来源: signal 信令，vad 音频源

    private final Handler handler = new Handler(MoziThreadUtils.getHandlerThread().getLooper());
    /**
     * Copy-on-write so posted notification loops can iterate while listeners are added or removed.
     */
    public final List<OnActiveStreamEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnActiveStreamEventListener {

        void onActiveStreamAvailable(MoziRemoteStream stream);

        void onActiveStreamIdChange(String id, String source);

    }

    @Override
    public final void attach(McsClientInterface mcsClient) {
        super.attach(mcsClient);
        checkVadDetectSource = mcsClient != null && mcsClient.getSwitchProvider() != null && mcsClient.getSwitchProvider().getProperty(ClientSwitchKey.CHECK_VAD_DETECT_SOURCE);
        DDLog.d("MoziVoiceActiveDetector", StringUtils2.concat("CheckVadDetectSource", String.valueOf(checkVadDetectSource)));

        speakerDetector = (MoziSpeakerDetector) mcsClient.getComponentManager().getComponent(MoziSpeakerDetector.class);
        // Timeout in milliseconds; 1500 is the fallback handed to the parser.
        heartbeatTimeoutMs = NumberParser.parseInt(getConfig().getPropertyString(OwtSessionConfig.GrayKey.VOICE_ACTIVE_HEART_BEAT_TIMEOUT), 1500);
        if (speakerDetector != null) {
            speakerDetector.addSpeakListener(this);
        }
    }

    @Override
    public final void release() {
        super.release();
        if (speakerDetector != null) {
            speakerDetector.speakListeners.remove(this);
        }
        if (checkVadDetectSource) {
            lastFrameSsrc.set(-1);
            activeStreamSource.set("");
        }
        // Drops a pending timeout so it cannot re-apply a speaker after release.
        stopHeartbeat();
        activeStream = null;
    }

    /**
     * Fires heartbeatTimeoutMs after the last frame. With the switch on, the SSRC is cleared too,
     * so the next frame searches for its stream again.
     */
    private final Runnable heartbeatTimeoutTask = new Runnable() {
        @Override
        public final void run() {
            DDLog.d("MoziVoiceActiveDetector", "MoziVoiceActiveDetector, vad stream heartbeat timeout");
            heartbeatTimedOut = true;
            if (checkVadDetectSource) {
                lastFrameSsrc.set(-1);
                activeStreamSource.set("");
            }
            setActiveStream(lastSpeakerId, "signal");
        }
    };

    private void startHeartbeat() {
        // Removing first keeps at most one timeout pending, so each frame pushes the deadline
        // back.
        handler.removeCallbacks(heartbeatTimeoutTask);
        handler.postDelayed(heartbeatTimeoutTask, heartbeatTimeoutMs);
    }

    private void stopHeartbeat() {
        handler.removeCallbacks(heartbeatTimeoutTask);
    }

    private boolean isSelfStream(String streamId) {
        return getClient().getSelfStream() != null && getClient().getSelfStream().getStreamId().equals(streamId);
    }

    @Override
    public void onSpeakChange(List<String> speakList) {
        if (videoKit) {
            return;
        }
        // Only the first entry counts; an empty or null list yields no speaker and changes nothing
        // below.
        String topSpeakingId = CollectionUtils.isEmpty(speakList) ? "" : speakList.get(0);
        if (activeStream == null && !TextUtils.isEmpty(topSpeakingId)) {
            final MoziRemoteStream stream = getClient().getStream(StreamUtils.streamIdOf(getClient().getConfId()));
            if (stream != null) {
                // With the switch off, the frame listener follows the stream's subscription; with
                // it on, only the start of an unsubscribe resets state here.
                stream.addSubscribeObserver(new MoziRemoteStream.SubscribeObserver() {
                    @Override
                    public final void onStartUnsubscribe() {
                        if (checkVadDetectSource) {
                            stopHeartbeat();
                            lastFrameSsrc.set(-1);
                            activeStreamSource.set("");
                        }
                    }

                    @Override
                    public void onStartSubscribe() {

                    }

                    @Override
                    public final void onSubscribed() {
                        if (!checkVadDetectSource) {
                            stream.addFrameListener(MoziVoiceActiveDetector.this, false);
                        }
                    }

                    @Override
                    public final void onUnsubscribed() {
                        if (!checkVadDetectSource) {
                            stopHeartbeat();
                            lastFrameSsrc.set(-1);
                            stream.removeFrameListener(MoziVoiceActiveDetector.this);
                        }
                    }
                });
                activeStream = stream;
                DDLog.d("MoziVoiceActiveDetector", "MoziVoiceActiveDetector, onActiveStreamAvailable");
                MoziThreadUtils.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (videoKit) {
                            return;
                        }
                        for (OnActiveStreamEventListener listener : listeners) {
                            listener.onActiveStreamAvailable(stream);
                        }
                    }
                });
            }
        }
        if (!TextUtils.isEmpty(topSpeakingId)) {
            final MoziRemoteStream currentActiveStream = activeStream;
            lastSpeakerId = topSpeakingId;
            // Once frames supply an SSRC they own the choice; signal still decides when there is
            // no stream or SSRC yet, when the local stream speaks, or after the frame heartbeat
            // lapses.
            if (currentActiveStream == null
                    || lastFrameSsrc.get() == -1
                    || isSelfStream(topSpeakingId)
                    || /* signal timeout, switch signal source */heartbeatTimedOut) {
                setActiveStream(topSpeakingId, "signal");
            }
        }
    }

    @Override
    public void onFrame(final VideoFrame videoFrame) {
        if (videoKit) {
            return;
        }
        checkVideoFrame(videoFrame.isKeyframe(), videoFrame.getSsrc());
    }

    @Override
    public void onFrame(final Frame frame) {
        if (videoKit) {
            return;
        }
        checkVideoFrame(frame.isKeyframe(), frame.getSsrc());
    }

    private void checkVideoFrame(boolean isKeyFrame, final long ssrc) {
        //执行渲染画面卡顿计算统计
        final McsStream mcsStream = activeStream;
        if (mcsStream != null && mcsStream.playerController != null) {
            mcsStream.playerController.recordFrame();
            mcsStream.playerController.checkStutter();
        }
        boolean doSearch = false;
        // An id still sourced from signal is re-checked on every frame, so frames can take it over
        // without waiting for a key frame.
        if (checkVadDetectSource && "signal".equals(activeStreamSource.get())) {
            doSearch = true;
        }
        if (isKeyFrame || doSearch) {
            String curSignalActiveStreamId = lastSpeakerId;
            // A local top speaker overrides frames and stays on the signal source.
            if (isSelfStream(curSignalActiveStreamId)) {
                if (checkVadDetectSource) {
                    lastFrameSsrc.set(-1);
                }
                setActiveStream(curSignalActiveStreamId, "signal");
            } else {
                // Searches only when the SSRC differs from the last one: frames moving from SSRC
                // 1001 to 2002 look up the remote stream whose video carries 2002 and mark it
                // active as vad.
                if (lastFrameSsrc.getAndSet(ssrc) != ssrc) {
                    //search vad frame
                    if (getClient() != null) {
                        getClient().visitRemoteStreams(new Visitor() {
                            @Override
                            public final boolean visit(Object object) {
                                final MoziRemoteStream stream = (MoziRemoteStream) object;
                                if (stream.mediaInfo.isVideoInStream(ssrc)) {
                                    setActiveStream(stream.getStreamId(), "vad");
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                } else if (doSearch) {
                    setActiveStream(activeStreamId.get(), "vad");
                }
            }
        }
        // Any frame, key or not, clears the timeout flag and restarts the countdown, so the
        // timeout fires only after heartbeatTimeoutMs with no frames.
        heartbeatTimedOut = false;
        startHeartbeat();
    }

    private void setActiveStream(final String streamId, String source) {
        String before = activeStreamId.getAndSet(streamId);
        // With the switch off, beforeSource equals source, so only an id change notifies; moving
        // from A/signal to A/vad notifies only when the switch is on.
        String beforeSource = source;
        if (checkVadDetectSource) {
            beforeSource = activeStreamSource.getAndSet(source);
        }
        if (!ObjectsCompat.equals(before, streamId)
                || !ObjectsCompat.equals(beforeSource, source)) {
            DDLog.d("MoziVoiceActiveDetector", StringUtils2.concat("MoziVoiceActiveDetector", ", onActiveStreamIdChange, before: ",
                    before, "=", beforeSource, ", now: ", streamId, "=", source));
            // Listeners run later through MoziThreadUtils.post and are skipped if videoKit has
            // been set by then.
            MoziThreadUtils.post(new Runnable() {
                @Override
                public final void run() {
                    if (videoKit) {
                        return;
                    }
                    for (OnActiveStreamEventListener listener : listeners) {
                        listener.onActiveStreamIdChange(streamId, source);
                    }
                }
            });
        }
    }

}
