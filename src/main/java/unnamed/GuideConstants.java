package unnamed;

import java.util.Arrays;
import java.util.List;

/** The keys of the conference's newbie guides, as their show strategy flags them in the session. */
public final class GuideConstants {
    public static final List<String> keys = Arrays.asList("conf_auto_mute_tips", "conf_cloud_record_tips");

    private GuideConstants() {
    }
}
