// Plain stand-in for the media SDK's pool of shared EGL contexts: one EglBase per shared context.
package owt.conference.egl;

import org.webrtc.mozi.EglBase;

import java.util.HashMap;
import java.util.Map;

public class EglPool {
    private final Map<EglBase.Context, EglBase> pool = new HashMap<>();

    public synchronized EglBase obtain(EglBase.Context sharedContext) {
        EglBase eglBase = pool.get(sharedContext);
        if (eglBase == null) {
            eglBase = EglBase.create();
            pool.put(sharedContext, eglBase);
        }
        return eglBase;
    }
}
