package unnamed;

import com.alibaba.android.dingtalk.anrcanary.lost.ILostThreadDetectCallback;

public final class DetectorFactory {

    /**
     * INSTANCE is built when Holder is first initialized, which happens on the first getInstance
     * call.
     */
    public static final class Holder {

        private static final DetectorFactory INSTANCE = new DetectorFactory();

        private Holder() {
        }

        public static DetectorFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Created lazily by getDetector and never replaced afterwards.
     */
    private BlockedThreadDetector detector;

    private DetectorFactory() {
    }

    /**
     * Only the callback from the first call is used. Later calls return the existing detector and
     * ignore their argument.
     */
    public final BlockedThreadDetector getDetector(ILostThreadDetectCallback callback) {
        if (this.detector == null) {
            synchronized (this) {
                // Checked a second time under the lock so that two threads racing past the first
                // check create only one detector.
                if (this.detector == null) {
                    this.detector = new BlockedThreadDetector(callback);
                }
            }
        }

        return this.detector;
    }
}
