/*
 * Runs a looping animation of three progress values on a ConfGoingAnimationView. A linear 0-to-1
 * ValueAnimator repeats forever, and on each frame it steps each of the view's first three
 * progresses along its direction. A direction flips when the step would leave a band, and the view
 * is then invalidated so it redraws.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.alibaba.android.teleconf.mozi.view.ConfGoingAnimationView

class ConfGoingAnimator(mView: ConfGoingAnimationView){

    private val view: ConfGoingAnimationView = mView
    @JvmField val animator: ValueAnimator
    private val useLongDuration: Boolean

    init {
        animator = ValueAnimator.ofFloat(0f, 1f)
        useLongDuration = DeviceProfile.useSlowAnimation()

        animator.interpolator = LinearInterpolator()
        // The listener ignores the animated fraction, so the duration only sets the cycle length;
        // the step per frame comes from nextProgress and the frame rate.
        animator.duration = if (useLongDuration) 1600L else 800L
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { animation ->
            for (i in 0..2) {
                // This is a trial step: if it would leave the band, the direction is negated
                // before the real step, so the value turns back instead of overshooting. Dark
                // style uses the band 0.3–0.6 and light style 0.2–0.8; in light style a trial
                // value of 0.85 flips the direction.
                val f = view.nextProgress(view.progresses[i], view.directions[i])
                val threshold = if (view.isDarkStyle) 0.6f else 0.8f
                val minThreshold = if (view.isDarkStyle) 0.3f else 0.2f
                if (f > threshold || f < minThreshold) {
                    view.directions[i] = -view.directions[i]
                }
                view.progresses[i] = view.nextProgress(view.progresses[i], view.directions[i])
            }
            view.invalidate()
        }
    }

    /**
     * Cancelling first makes start begin a fresh cycle even if the animator is already running.
     */
    fun restart() {
        animator.cancel()
        animator.start()
    }
}
