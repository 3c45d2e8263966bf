package unnamed;

import com.alibaba.laiwang.photokit.swipe.SwipeObject;

/**
 * Checks on a preview's swipe target and post.
 */
public final class SwipeHelper {

    /** A target a page can zoom from and back to: one with a size. */
    public static boolean isValid(SwipeObject swipeObject) {
        return swipeObject != null && swipeObject.width > 0 && swipeObject.height > 0;
    }
}
