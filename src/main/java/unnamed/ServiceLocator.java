package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the service registered for a type: the modules register their implementations (and the RPC
 * services their local stand-ins), the callers look them up by interface. Null when none is registered.
 */
public final class ServiceLocator {

    /** The registry itself, for the callers that fetch it first (get().getService(type)). */
    public static final class Registry {
        private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

        public <T> void register(Class<T> type, T service) {
            services.put(type, service);
        }

        public <T> T getService(Class<T> type) {
            return type.cast(services.get(type));
        }
    }

    private static final Registry REGISTRY = new Registry();

    private ServiceLocator() {
    }

    public static Registry get() {
        return REGISTRY;
    }

    public static <T> T get(Class<T> type) {
        return REGISTRY.getService(type);
    }

    public static <T> T getService(Class<T> type) {
        return REGISTRY.getService(type);
    }
}
