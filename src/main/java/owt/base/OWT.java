/*
 * Sets up the SDK once per process through a lazily created singleton. initialise reads the global
 * OwtClientConfig to choose audio device behaviour and copy feature flags into static WebRTC
 * fields. It then takes or creates the root EGL, configures a ContextInitialization, runs the
 * queued init tasks and initializes it. Tasks must be queued with addInitTask before the first
 * successful initialise, and getRootEgl returns null until that call has reached the EGL step.
 */
package owt.base;

import android.content.Context;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import lombok.SneakyThrows;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.GlUtil;
import org.webrtc.mozi.NativeLibraryLoader;
import org.webrtc.mozi.WebrtcGrayConfig;
import org.webrtc.mozi.voiceengine.WebRtcAudioManager;
import org.webrtc.mozi.voiceengine.WebRtcAudioUtils;

public class OWT {
    private long mProcessStartupTime;
    private List<Runnable> mInitTaskList = new LinkedList<>();
    private EglBase mRootEgl;
    private boolean mIsDebug;
    private boolean mInitialised;

    public static OWT getInstance() {
        return SingleInstanceHolder.INSTANCE;
    }

    private OWT() {
    }

    public void setProcessStartupTime(long mProcessStartupTime) {
        this.mProcessStartupTime = mProcessStartupTime;
    }

    public long getProcessStartupTime() {
        return mProcessStartupTime;
    }

    public void initialise(Context context) {
        initialise(context, null, null);
    }

    public void initialise(Context context, NativeLibraryLoader flapAudioLoader) {
        initialise(context, flapAudioLoader, null);
    }

    /**
     * @param flapAudioLoader loader used to load the native libraries
     * @param eglBase         the default root EGL for owt sdk, you can use {@link OWT#getRootEgl()} to get it later
     */
    public void initialise(Context context, NativeLibraryLoader flapAudioLoader, EglBase eglBase) {
        // FIX_OWT_INIT_ASYNC is cached after its first read, so the locking choice stays fixed for
        // this config object. Under the lock, a second concurrent call waits and then returns at
        // the mInitialised check.
        boolean fixOwtAsync = OwtClientConfig.get().getProperty(OwtClientConfig.GrayKey.FIX_OWT_INIT_ASYNC);
        if (fixOwtAsync) {
            synchronized (this) {
                initialiseInner(context, flapAudioLoader, eglBase);
            }
            return;
        }
        initialiseInner(context, flapAudioLoader, eglBase);
    }

    @SneakyThrows
    private void initialiseInner(Context context, NativeLibraryLoader flapAudioLoader, EglBase eglBase) {
        if (mInitialised) {
            return;
        }
        OwtClientConfig config = OwtClientConfig.get();
        GlUtil.sAbortOnGlError = false;
        if (config.openslesBlacklist != null) {
            // Exact, case-sensitive match of the device model string against the list entries.
            if (Arrays.asList(config.openslesBlacklist).contains(Build.getMODEL())) {
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            }
        }

        if (config.audioDeviceDefaultConfig != null) {
            // "Java" blacklists OpenSL ES, "16K" sets a 16000 Hz default sample rate, and
            // "Java16K" does both. Any other value, including an empty string, changes nothing.
            if (config.audioDeviceDefaultConfig.equals("Java")) {
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
            } else if (config.audioDeviceDefaultConfig.equals("16K")) {
                WebRtcAudioUtils.setDefaultSampleRateHz(16000);
            } else if (config.audioDeviceDefaultConfig.equals("Java16K")) {
                WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
                WebRtcAudioUtils.setDefaultSampleRateHz(16000);
            }
        }

        // Copied once per successful initialisation; flag changes made afterwards do not reach
        // these static fields.
        WebrtcGrayConfig.sVideoEncoderBitrateChipAdjust = config.getProperty(OwtClientConfig.GrayKey.COMPAT_BITRATE_ADJUSTER);
        WebrtcGrayConfig.sFallbackFramerateBitrateAdjuster = config.getProperty(OwtClientConfig.GrayKey.FALLBACK_FRAME_RATE_BITRATE_ADJUSTER);
        WebrtcGrayConfig.sUseNewMethodForGetBufferFromCodec = config.getProperty(OwtClientConfig.GrayKey.USE_NEW_METHOD_FOR_GET_BUFFER_FROM_CODEC);
        WebrtcGrayConfig.sFixHWEncoderDecoderLogic = config.getProperty(OwtClientConfig.GrayKey.FIX_HW_CODEC_LOGIC_0818);
        WebrtcGrayConfig.sAddHWEncoderStats = config.getProperty(OwtClientConfig.GrayKey.ADD_HW_CODEC_STATS_0818);
        if (eglBase != null) {
            mRootEgl = eglBase;
        } else {
            mRootEgl = EglBase.create();
        }
        // The same EGL context is passed for both hardware-acceleration arguments. context must be
        // non-null because getApplicationContext is called on it.
        ContextInitialization contextInitialization = ContextInitialization.create()
                .setApplicationContext(context.getApplicationContext())
                .setVideoHardwareAccelerationOptions(mRootEgl.getEglBaseContext(), mRootEgl.getEglBaseContext())
                .loadLibrary(flapAudioLoader);
        // Tasks run after the builder is configured but before initialize(), and the list is kept
        // rather than cleared.
        for (Runnable task : mInitTaskList) {
            task.run();
        }
        contextInitialization.initialize();
        mInitialised = true;
    }

    /**
     * Null is ignored. A task added after initialisation never runs, because initialiseInner
     * returns early.
     */
    public void addInitTask(Runnable task) {
        if (task != null) {
            mInitTaskList.add(task);
        }
    }

    public EglBase getRootEgl() {
        return mRootEgl;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    public void setDebug(boolean debug) {
        mIsDebug = debug;
    }

    static final class SingleInstanceHolder {
        private static final OWT INSTANCE = new OWT();

        private SingleInstanceHolder() {
        }
    }
}
