// Stand-in for the WebRTC engine's audio device control contract.
package owt.base.api;

public interface IAudioDeviceCtl {
    void initAudioOptions(boolean enable, boolean bluetooth, boolean musicMode, String extra);

    void switchAudioDeviceOption(int option);
}
