package unnamed;

/**
 * The size of the swipe target that pages zoom from when the pager was not opened from a post's view.
 */
public final class DefaultSwipeSize {
    public static final int SIZE = DisplayUtils.dp2px(AppContextHolder.context, 100);
}
