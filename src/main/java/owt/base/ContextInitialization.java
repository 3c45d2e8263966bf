// Plain stand-in for the native WebRTC fork's process initialisation (no native library on the host): keeps what
// the builder is given; initialize() loads nothing and marks the process initialised.
package owt.base;

import android.content.Context;

import org.webrtc.mozi.EglBase;
import org.webrtc.mozi.NativeLibraryLoader;

public class ContextInitialization {
    private static volatile boolean sInitialized;
    Context applicationContext;
    EglBase.Context encoderEglContext;
    EglBase.Context decoderEglContext;
    NativeLibraryLoader libraryLoader;

    public static ContextInitialization create() {
        return new ContextInitialization();
    }

    public ContextInitialization setApplicationContext(Context context) {
        applicationContext = context;
        return this;
    }

    public ContextInitialization setVideoHardwareAccelerationOptions(EglBase.Context encoder, EglBase.Context decoder) {
        encoderEglContext = encoder;
        decoderEglContext = decoder;
        return this;
    }

    public ContextInitialization loadLibrary(NativeLibraryLoader loader) {
        libraryLoader = loader;
        return this;
    }

    public void initialize() {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
