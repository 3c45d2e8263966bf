package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

/** A pulse: slow at both ends, fast in the middle (the platform's accelerate-decelerate curve). */
public final class PulseInterpolator extends AccelerateDecelerateInterpolator {
}
