/*
 * Keeps profiles in an in-memory map keyed by uid. preload() and get() both lock on that map, so a
 * read never overlaps a write.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import java.util.HashMap;
import java.util.Map;

/** Contact profiles held in memory by uid; preload() fills it with the signed-in user's profile after a login. */
public final class ContactCache {
    private static final ContactCache INSTANCE = new ContactCache();

    private final Map<Long, UserProfileExtensionObject> profiles = new HashMap<>();

    public static ContactCache getInstance() {
        return INSTANCE;
    }

    public void preload() {
        UserProfileExtensionObject profile = UserEngineInterface.getInstance().getCurrentUserProfile();
        // When there is no current profile, nothing is stored; a later preload for the same uid
        // replaces the earlier entry.
        if (profile != null) {
            synchronized (profiles) {
                profiles.put(profile.uid, profile);
            }
        }
    }

    public UserProfileExtensionObject get(long uid) {
        synchronized (profiles) {
            // Gives null for a uid that was never stored; nothing in this class removes entries.
            return profiles.get(uid);
        }
    }
}
