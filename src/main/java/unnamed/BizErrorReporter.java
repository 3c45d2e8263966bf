// Plain stand-in for the crash reporter's business-error upload: it keeps what it is sent.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BizErrorReporter {
    private static final BizErrorReporter INSTANCE = new BizErrorReporter();
    private final List<BizErrorModule> reported = new ArrayList<>();

    public static BizErrorReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(Context context, BizErrorModule error) {
        if (error != null) {
            reported.add(error);
        }
    }

    public synchronized List<BizErrorModule> getReported() {
        return new ArrayList<>(reported);
    }
}
