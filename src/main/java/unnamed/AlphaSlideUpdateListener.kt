/*
 * Drives a view's alpha and downward offset from a Float animator value, without ever changing its
 * visibility.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

internal class AlphaSlideUpdateListener(private val view: View?, private val offset: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view?.alpha = value
        view?.translationY = offset * (1f - value)
    }
}
