package unnamed;

import android.animation.TimeInterpolator;

/** A pulse: slow at both ends, fast in the middle. */
public final class PulseInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0) + 0.5f;
    }
}
