// Stand-in for the WebRTC engine's audio processing control contract (owt.base.AudioProcessingCtl implements it).
package owt.base.api;

public interface IAudioProcessCtl {
    void enableMusicMode(boolean enable, boolean apply);

    void enableNoiseSuppression(boolean enable, boolean apply);

    void enableEhanceNoiseSuppression(boolean enable, boolean apply);
}
