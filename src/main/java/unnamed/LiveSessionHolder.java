package unnamed;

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

    public LiveSession getLiveSession() {
        return LiveSession.LiveSessionHolder.getInstance();
    }
}
