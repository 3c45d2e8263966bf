/*
 * Handles clicks on the web OA item by opening a fixed guide page in the web view from the clicked
 * view's context, then returning true.
 */
package unnamed

import android.view.View
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

internal object RegisterOaClickAction : Function1<View?, Boolean> {

    override fun invoke(p1: View?): Boolean {
        WebViewInterface.getInstance().openUrl(p1?.context, "https://page.dingtalk.com/wow/dingtalk/act/orgmanageoaguide?wh_biz=tm", null)
        return true
    }
}
