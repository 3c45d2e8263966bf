package unnamed

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.mozisdk.ConfEngine

/** The top banner of the running conference: the conference title, added to the overlay; none without a title. */
class TopBannerCreator {

    fun create(activity: Activity?, parent: ViewGroup): View? {
        val title = ConfEngine.getInstance().getCurrentSession()?.confInfo?.title
        if (activity == null || title.isNullOrEmpty()) {
            return null
        }
        val banner = TextView(activity)
        banner.text = title
        parent.addView(banner, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return banner
    }
}
