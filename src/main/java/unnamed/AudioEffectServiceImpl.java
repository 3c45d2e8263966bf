/*
 * Switches conference audio between music mode and communication mode. Each public call schedules
 * its work through MoziThreadUtils.execute, and the scheduled work does four things in order: it
 * records the mode on the screencast service, toggles music mode on the audio processor, and sets
 * the camera stream's audio role. It then posts a second task that re-initializes the audio device
 * options. The musicModeOn flag links the two calls, so that closing only re-initializes device
 * options after an earlier open has done so.
 */
package unnamed;

import com.alibaba.android.mozisdk.audio.AbstractAudioDevice;
import com.alibaba.android.mozisdk.conf.AudioType;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.AudioEffectService;
import com.alibaba.android.mozisdk.conf.service.PublishService;
import com.alibaba.android.mozisdk.conf.service.ServiceEngineRestrict;

import owt.base.AudioProcessingCtl;
import owt.base.OwtSessionConfig;
import owt.base.api.IAudioDeviceCtl;
import owt.base.api.IAudioProcessCtl;

/**
 * Audio special effects service implementation
 */
@ServiceEngineRestrict(ServiceEngineRestrict.Scope.MCS)
public final class AudioEffectServiceImpl extends BaseService implements AudioEffectService {

    /**
     * This field is separate from the inherited BaseService.session and is the one every method
     * here reads; the constructor dereferences it straight away, so it must be non-null when
     * passed in.
     */
    IConfSession session;

    private IAudioProcessCtl audioProcessCtl;

    IAudioDeviceCtl audioDeviceCtl;

    /**
     * Set only by openMusicMode and cleared only by closeMusicMode; it lets closeMusicMode skip
     * the device re-initialization when music mode was never opened.
     */
    private boolean musicModeOn = false;

    public AudioEffectServiceImpl(IConfSession session) {
        this.session = session;
        // Both controllers are fetched once from the session's MCS client and reused by every
        // later call, so they reflect the client present at construction time.
        this.audioProcessCtl = this.session.getMcsClient().getClient().getAudioProcessingCtl();
        this.audioDeviceCtl = this.session.getMcsClient().getClient().getAudioDeviceCtl();
    }

    /**
     * Turn on music mode
     */
    @Override
    public void openMusicMode() {
        MoziThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Runs through MoziThreadUtils.execute and does nothing when the session or its
                // publish service is null.
                if (session == null || session.getPublishService() == null) {
                    return;
                }

                // Set the screen sharing mode first
                if (session.getScreencastService() != null) {
                    session.getScreencastService().saveAudioMusicMode(true);
                }
                // The screencast service is updated before the processor, and both are updated
                // before the stream role changes, so all three agree once the role is switched.
                audioProcessCtl.enableMusicMode(true, true);
                // Switch the camera stream's audio role to multimedia
                session.getPublishService().setAudioStreamRole("camera", PublishService.AudioStreamRole.MULTIMEDIA.name());
                musicModeOn = true;
                // The device reset is posted as its own task after music mode is on; the third
                // argument of initAudioOptions is true here and false in closeMusicMode, which is
                // the only difference between the two resets.
                AudioProcessingCtl.postRunnable("openMusicMode", new Runnable() {
                    @Override
                    public void run() {
                        // bt is true only when the MCS client exists, the
                        // IS_BLUETOOTH_USE_AUDIO_DEFAULT gray key is on, and the current device is
                        // Bluetooth or A2dp; for example, a wired headset with the key on still
                        // gives false.
                        boolean bt = (session.getMcsClient() != null) && session.getMcsClient().getClient().getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.IS_BLUETOOTH_USE_AUDIO_DEFAULT) && isBluetoothDevice(ConfContext.AudioState.getInstance().currentDevice);
                        audioDeviceCtl.initAudioOptions(true, bt, true, "");
                        audioDeviceCtl.switchAudioDeviceOption(0);
                    }
                }, true);
            }
        });
    }

    /**
     * Returns false for a null device; otherwise it is true when f() returns AudioType.Bluetooth
     * or AudioType.A2dp.
     */
    private static boolean isBluetoothDevice(AbstractAudioDevice device) {
        return device != null && (device.f() == AudioType.Bluetooth || device.f() == AudioType.A2dp);
    }

    /**
     * Turn off music mode
     *
     * @param level noise suppression level: 2 enables enhanced suppression, 1 normal suppression, anything else disables it
     */
    @Override
    public void closeMusicMode(final int level) {
        MoziThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (session == null || session.getPublishService() == null) {
                    return;
                }

                if (session.getScreencastService() != null) {
                    session.getScreencastService().saveAudioMusicMode(false);
                }

                audioProcessCtl.enableMusicMode(false, true);
                // Switch back to communication mode
                session.getPublishService().setAudioStreamRole("camera", PublishService.AudioStreamRole.COMMUNICATION.name());

                // Example: level 2 turns on both normal and enhanced suppression; level 1 turns on
                // normal and turns off enhanced; level 0 or 5 turns normal suppression off and
                // leaves the enhanced setting as it was.
                if (2 == level) {
                    audioProcessCtl.enableNoiseSuppression(true, true);
                    audioProcessCtl.enableEhanceNoiseSuppression(true, true);
                } else if (1 == level) {
                    audioProcessCtl.enableNoiseSuppression(true, true);
                    audioProcessCtl.enableEhanceNoiseSuppression(false, true);
                } else {
                    audioProcessCtl.enableNoiseSuppression(false, true);
                }

                // If closeMusicMode is called without a prior openMusicMode, the processor, stream
                // role and noise suppression are still reset, but the device options are not
                // touched.
                if (musicModeOn) {
                    AudioProcessingCtl.postRunnable("closeMusicMode", new Runnable() {
                        @Override
                        public void run() {
                            boolean bt = (session.getMcsClient() != null) && session.getMcsClient().getClient().getOwtSessionConfig().getProperty(OwtSessionConfig.GrayKey.IS_BLUETOOTH_USE_AUDIO_DEFAULT) && isBluetoothDevice(ConfContext.AudioState.getInstance().currentDevice);
                            audioDeviceCtl.initAudioOptions(true, bt, false, "");
                            audioDeviceCtl.switchAudioDeviceOption(0);
                        }
                    }, true);
                    // The flag is cleared right after posting, before the posted task runs, so a
                    // second close in quick succession will not post the reset again.
                    musicModeOn = false;
                }
            }
        });
    }
}
