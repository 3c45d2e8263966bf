/*
 * Fades and slides a view from its animator's progress, then marks the view GONE once the value
 * nears zero.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View

internal class AlphaHideUpdateListener(private val view: View?, private val offset: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view?.alpha = value
        // With value 0.5 and offset 40, the view sits 20 px below its rest position.
        view?.translationY = offset * (1f - value)
        if (value <= 0.01f) {
            ViewUtils.setVisibility(view, View.GONE)
        }
    }
}
