package unnamed;

import com.alibaba.android.projection.manager.VerfCodeHelper;

/** The verification step of the projection being set up: the code dialog open for its device. */
public final class ProjectionSession {
    private static final ProjectionSession INSTANCE = new ProjectionSession();
    private VerfCodeHelper helper;

    public static ProjectionSession getInstance() {
        return INSTANCE;
    }

    public void hold(VerfCodeHelper helper) {
        this.helper = helper;
    }

    /** Closes a code dialog still open (the device took the projection), without reporting a cancel. */
    public void release() {
        if (helper != null) {
            helper.dismiss();
            helper = null;
        }
    }
}
