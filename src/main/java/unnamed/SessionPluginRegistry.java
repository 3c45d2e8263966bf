package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The per-conference plug-in of each business type, attached when a session of that type starts; a type without
 * one gets none.
 */
public final class SessionPluginRegistry {
    private static final Map<String, Plugin> PLUGINS = new ConcurrentHashMap<>();

    private SessionPluginRegistry() {
    }

    public static Plugin getPlugin(IConfSession session) {
        if (session == null || session.getConfInfo() == null || session.getConfInfo().bizType == null) {
            return null;
        }
        return PLUGINS.get(session.getConfInfo().bizType);
    }

    public interface Plugin {
        void attach();
    }
}
