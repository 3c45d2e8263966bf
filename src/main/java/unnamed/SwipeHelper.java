package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

/**
 * Checks on a preview's swipe target and post: what the post allows, and how its counts show.
 */
public final class SwipeHelper {

    /** A target a page can zoom from and back to: one with a size. */
    public static boolean isValid(SwipeObject swipeObject) {
        return swipeObject != null && swipeObject.width > 0 && swipeObject.height > 0;
    }

    /** A user whose profile cannot be opened: no real user behind the id. */
    public static boolean isRestrictedUser(long uid) {
        return uid <= 0;
    }

    /** A count as shown: up to 9999 as is, then in ten thousands ("1.2w"). */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        return String.format(java.util.Locale.US, "%.1fw", count / 10000.0);
    }

    public static boolean isShareHidden(ContentObject content) {
        return content != null && content.contentOperation != null && content.contentOperation.hideShare;
    }

    public static boolean isForwardDisabled(ContentObject content) {
        return content != null && content.contentOperation != null && content.contentOperation.disableForward;
    }

    public static boolean isInteractionDisabled(ContentObject content) {
        return content != null && content.contentOperation != null && content.contentOperation.disableInteraction;
    }

    /** A post whose video is loaded through the post (its scene) rather than by its media id. */
    public static boolean needsRemoteLoad(ContentObject content) {
        return content != null && content.contentOperation != null && !TextUtils.isEmpty(content.contentOperation.loadMoreScene);
    }

    /** Whether the author may be followed from the post: a real author, not the user, the post showing the button. */
    public static boolean canFollowAuthor(ContentObject content, boolean showByDefault) {
        if (content == null || content.author == null || content.author.isMyself || isRestrictedUser(content.author.uid)) {
            return false;
        }
        return showByDefault && content.customShowFollow;
    }
}
