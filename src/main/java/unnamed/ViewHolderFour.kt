/*
 * Bundles four view references and a boolean flag as public fields for Java callers.
 */
package unnamed

import android.view.View

class ViewHolderFour {
    @JvmField var firstView: View? = null
    @JvmField var secondView: View? = null
    @JvmField var thirdView: View? = null
    @JvmField var fourthView: View? = null
    @JvmField var flag: Boolean = false
}
