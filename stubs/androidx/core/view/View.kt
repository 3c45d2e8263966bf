// Stand-in for the AndroidX core library's View extension that runs an action once, just before the next draw.
package androidx.core.view

import android.view.View
import android.view.ViewTreeObserver

inline fun View.doOnPreDraw(crossinline action: (view: View) -> Unit) {
    val observer = viewTreeObserver
    observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            action(this@doOnPreDraw)
            return true
        }
    })
}
