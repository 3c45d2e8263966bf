/*
 * Collects the details of a lost-thread detection in public fields; build() maps them onto a
 * BizError with a fixed business type.
 */
package unnamed;

import android.os.Looper;

import java.util.HashMap;

/**
 * Builds a lost-thread business error (dead loop or dead lock) for the crash reporter.
 */
public class BizErrorBuilder {
    public String errorName;
    public String extras;
    public boolean isBackground;
    public String detectType;
    public Throwable exception;
    public String mainSnapshot;
    public String threadState;

    public BizError build() {
        BizError error = new BizError();
        error.businessType = "ANR_CANARY_LOST_THREAD";
        error.exceptionId = errorName;
        error.exceptionCode = detectType;
        error.exceptionDetail = extras;
        // The flag becomes the text "background" or "foreground".
        error.appState = isBackground ? "background" : "foreground";
        error.extras = new HashMap<>();
        // The snapshot and thread state go into extras only when set, so an absent value leaves no
        // key.
        if (mainSnapshot != null) {
            error.extras.put("mainSnapshot", mainSnapshot);
        }
        if (threadState != null) {
            error.extras.put("mainThreadState", threadState);
        }
        // The thread is the main looper's, whatever thread calls build().
        error.thread = Looper.getMainLooper().getThread();
        error.throwable = exception;
        return error;
    }
}
