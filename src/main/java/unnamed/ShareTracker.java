package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks a click of the live pages by its spm D name, with optional key/value pairs.
 */
public final class ShareTracker {

    public static void track(String spmD, String... keyValues) {
        Map<String, String> props = null;
        if (keyValues.length > 1) {
            props = new HashMap<String, String>();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                props.put(keyValues[i], keyValues[i + 1]);
            }
        }
        SpmTracker.getInstance().uploadClickPropsWithSpmD(spmD, props);
    }
}
