/*
 * Holds two optional animators and reports whether either one is busy.
 */
package unnamed

import android.animation.ValueAnimator

internal class DualAnimatorHolder {
    var primaryAnimator: ValueAnimator? = null
    var secondaryAnimator: ValueAnimator? = null

    fun isAnimating(): Boolean {
        // Animators that are started but still delayed also count as busy, and unset animators
        // count as idle.
        return if (primaryAnimator?.isRunning == true || primaryAnimator?.isStarted == true
            || secondaryAnimator?.isRunning == true || secondaryAnimator?.isStarted == true) {
            true
        } else {
            false
        }
    }

    companion object AnimatorCompanion
}
