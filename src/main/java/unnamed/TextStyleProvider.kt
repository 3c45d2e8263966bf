/*
 * Overridable text styling; by default there is no typeface and text is returned unchanged.
 */
package unnamed

import android.graphics.Typeface

open class TextStyleProvider {

    open fun getTypeface(rawText: CharSequence): Typeface? {
        return null
    }

    open fun formatText(rawText: CharSequence): CharSequence {
        return rawText
    }
}
