package unnamed;

import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;

/**
 * Where the live parts reach the live the user is in.
 */
public final class LiveSessionHolder {

    public static final class Holder {
        private static final LiveSessionHolder INSTANCE = new LiveSessionHolder();

        public static LiveSessionHolder getInstance() {
            return INSTANCE;
        }
    }

    /** The same holder, as the link-mic parts reach it. */
    public static final class Session {
        public static LiveSessionHolder getInstance() {
            return Holder.getInstance();
        }
    }

    private volatile IHolmesWorker holmesWorker;

    /** The tracing worker of the play session running now; null while none runs. */
    public IHolmesWorker getHolmesWorker() {
        return holmesWorker;
    }

    public void setHolmesWorker(IHolmesWorker holmesWorker) {
        this.holmesWorker = holmesWorker;
    }

    public LiveSession getLiveSession() {
        return LiveSession.LiveSessionHolder.getInstance();
    }
}
