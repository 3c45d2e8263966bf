// Plain stand-in for the media engine's client (no media server on the host): holds the conference id, the
// switches, the components, the own stream and the remote streams that the caller adds.
package com.alibaba.android.mozisdk.mozi.client;

import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.utils.Visitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.OwtSessionConfig;

public class McsClient implements McsClientInterface {
    private final String confId;
    private final SessionConfig switchProvider = new SessionConfig();
    private final OwtSessionConfig owtSessionConfig = new OwtSessionConfig();
    private final ComponentManager componentManager = new ComponentManager();
    private final Map<String, MoziRemoteStream> remoteStreams = new ConcurrentHashMap<>();
    private McsStream selfStream;

    public McsClient(String confId) {
        this.confId = confId;
    }

    public void setSelfStream(McsStream stream) {
        selfStream = stream;
    }

    public void addRemoteStream(MoziRemoteStream stream) {
        remoteStreams.put(stream.getStreamId(), stream);
    }

    public String getConfId() {
        return confId;
    }

    public SessionConfig getSwitchProvider() {
        return switchProvider;
    }

    public OwtSessionConfig getOwtSessionConfig() {
        return owtSessionConfig;
    }

    public ComponentManager getComponentManager() {
        return componentManager;
    }

    public McsStream getSelfStream() {
        return selfStream;
    }

    public MoziRemoteStream getStream(String streamId) {
        return streamId == null ? null : remoteStreams.get(streamId);
    }

    public void visitRemoteStreams(Visitor visitor) {
        for (MoziRemoteStream stream : remoteStreams.values()) {
            if (visitor.visit(stream)) {
                return;
            }
        }
    }

    private final owt.base.AudioProcessingCtl audioProcessingCtl = new owt.base.AudioProcessingCtl();
    private final AudioDeviceOptions audioDeviceOptions = new AudioDeviceOptions();

    /** The media client under the session's wrapper: this client itself here. */
    public McsClient getClient() {
        return this;
    }

    public owt.base.AudioProcessingCtl getAudioProcessingCtl() {
        return audioProcessingCtl;
    }

    public AudioDeviceOptions getAudioDeviceCtl() {
        return audioDeviceOptions;
    }

    /** The audio device's options as last set (no audio device here). */
    public static class AudioDeviceOptions implements owt.base.api.IAudioDeviceCtl {
        public boolean bluetooth;
        public boolean musicMode;
        public int option = -1;

        @Override
        public void initAudioOptions(boolean enable, boolean bluetooth, boolean musicMode, String extra) {
            this.bluetooth = bluetooth;
            this.musicMode = musicMode;
        }

        @Override
        public void switchAudioDeviceOption(int option) {
            this.option = option;
        }
    }

    private final com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider localStreamProvider =
            new com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider();

    /** The provider of the local member's own streams. */
    public com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider getLocalStreamProvider() {
        return localStreamProvider;
    }
}
