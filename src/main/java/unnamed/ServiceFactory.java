package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The RPC service clients, one of each type, made when first asked for.
 */
public final class ServiceFactory {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            try {
                service = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
