package unnamed;

import android.view.View;

/**
 * Fading a view in and out.
 */
public final class ViewAnimUtils {

    static final long DURATION = 300L;

    public static void fadeIn(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION).setListener(null);
    }

    /** Fades out, then hides the view: GONE when it is to give up its space, else INVISIBLE. */
    public static void fadeOut(final View view, final boolean gone) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(gone ? View.GONE : View.INVISIBLE);
                view.setAlpha(1f);
            }
        });
    }
}
