/*
 * Handles clicks on the manager-certification item. When the feature switch is on, it launches an
 * app link to a study page with fixed source and type parameters; otherwise it opens a fixed web
 * page. Both paths return true.
 */
package unnamed

import android.view.View
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface
import java.util.HashMap

internal object ManagerAuthClickAction : Function1<View?, Boolean> {

    override fun invoke(p1: View?): Boolean {
        if (FeatureSwitch.isManagerAuthEnabled()) {
            val params: MutableMap<String, String> = HashMap()
            // These three fixed values are passed with the page path to setPage, while tracking is
            // sent with an empty map.
            params["from"] = "adminpage210421"
            params["type"] = "manager"
            params["typeId"] = "A1001"
            AppLinkBuilder("5000000000173056").setPage("pages/study/study", params).track("contact", "management_cockpit_url_android", emptyMap()).openInApp().enableFallback()
                .launch(p1?.context)
        } else {
            WebViewInterface.getInstance().openUrl(p1?.context, "https://h5.dingtalk.com/h5-bethebest/index.html?dd_func_rt=true&dd_rt_type=1&from=orgManager", null)
        }
        return true
    }
}
