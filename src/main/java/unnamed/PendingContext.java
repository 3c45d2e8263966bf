package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Application's own launch stage; its statistics go into the launch summary.
 */
public final class PendingContext {
    private static final PendingContext INSTANCE = new PendingContext();

    public final Map<String, Long> statistics = Collections.synchronizedMap(new LinkedHashMap<String, Long>());

    public static PendingContext getInstance() {
        return INSTANCE;
    }
}
