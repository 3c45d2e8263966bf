package unnamed;

import com.alibaba.wukong.im.IMEngine;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The signed-in user's IM session: the user's id and the session's serial executor. */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private final Executor executor = Executors.newSingleThreadExecutor();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's id. */
    public long backgroundPlayAllowed() {
        return IMEngine.getUid();
    }

    /** Runs the session's tasks one after another. */
    public Executor getExecutor() {
        return executor;
    }
}
