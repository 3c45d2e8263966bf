package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A manager shared by the whole of one conference session: one instance per session and class, kept with the
 * session (its local extension) and destroyed when the session ends.
 * The session hook runs attachSession, then bindSession, then onSessionCreated, then onInitialize; each subclass
 * overrides the step it needs and calls super.
 */
public abstract class BaseConfManager {
    private static final String MANAGERS_KEY = "conf_managers";

    protected IConfSession mConfSession;

    public static <T extends BaseConfManager> T createInstance(IConfSession session, Class<T> managerClass) {
        Map<Class<?>, BaseConfManager> managers = managersOf(session);
        synchronized (managers) {
            BaseConfManager manager = managers.get(managerClass);
            if (manager == null) {
                try {
                    manager = managerClass.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + managerClass.getName(), e);
                }
                managers.put(managerClass, manager);
                manager.attachSession(session);
            }
            return managerClass.cast(manager);
        }
    }

    /** The session's manager of this class, made on first use; null once the session has ended. */
    public static <T extends BaseConfManager> T getManager(IConfSession session, Class<T> managerClass) {
        if (session == null || session.getState() == IConfSession.ConfState.Ended) {
            return null;
        }
        return createInstance(session, managerClass);
    }

    @SuppressWarnings("unchecked")
    private static Map<Class<?>, BaseConfManager> managersOf(final IConfSession session) {
        Map<String, Object> extension = session.getLocalExtension();
        synchronized (extension) {
            Map<Class<?>, BaseConfManager> managers = (Map<Class<?>, BaseConfManager>) extension.get(MANAGERS_KEY);
            if (managers == null) {
                final Map<Class<?>, BaseConfManager> created = new ConcurrentHashMap<>();
                extension.put(MANAGERS_KEY, created);
                session.addConfStateListener((fromState, toState) -> {
                    if (toState == IConfSession.ConfState.Ended) {
                        for (BaseConfManager manager : created.values()) {
                            manager.onDestroy();
                        }
                        created.clear();
                    }
                });
                managers = created;
            }
            return managers;
        }
    }

    public void attachSession(IConfSession confSession) {
        mConfSession = confSession;
        bindSession(confSession);
    }

    public void bindSession(IConfSession confSession) {
        onSessionCreated(confSession);
    }

    public void onSessionCreated(IConfSession session) {
        onInitialize();
    }

    public void onInitialize() {
    }

    /** The conference screen came back to the front. */
    public void onResume() {
    }

    public void onDestroy() {
    }
}
