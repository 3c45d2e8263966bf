/*
 * Bundles three view references as public fields for Java callers.
 */
package unnamed

import android.view.View

class ViewHolderThree {

    @JvmField var firstView: View? = null
    @JvmField var secondView: View? = null
    @JvmField var thirdView: View? = null
}
