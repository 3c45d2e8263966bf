/*
 * Opens the conference info sheet when the title is tapped. A new
 * TeleVideoConfRunningBottomInfoFragmentV2 is shown on the caller's fragment manager under the tag
 * "bottom_info" and returned.
 */
package unnamed

import android.support.v4.app.Fragment
import com.alibaba.android.teleconf.mozi.panel.title.IMoziTitleFragmentClick
import com.alibaba.android.teleconf.mozi.v3.video.TeleVideoConfRunningBottomInfoFragmentV2

class BottomInfoClickHandler : IMoziTitleFragmentClick {
    override fun onClickConfInfo(pluginContext: IMoziTitleFragmentClick.PluginContext): Fragment {
        val versionTag = "bottom_info"
        return TeleVideoConfRunningBottomInfoFragmentV2().also {
            it.show(pluginContext.fragmentManager, versionTag)
        }
    }
}
