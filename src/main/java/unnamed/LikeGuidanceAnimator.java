package unnamed;

import android.view.View;

/**
 * The like guidance over the pager: the guidance view pulses twice (or once), unless cancelled.
 */
public final class LikeGuidanceAnimator {

    private final View view;
    public boolean cancelled;

    public LikeGuidanceAnimator(View view) {
        this.view = view;
    }

    public void start(boolean repeat) {
        if (cancelled) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).withEndAction(() -> {
            view.setScaleX(1f);
            view.setScaleY(1f);
            if (repeat && !cancelled) {
                start(false);
            }
        }).start();
    }
}
