/*
 * Dialog button listener that opens the URL built by OrgIdFormatter in the web view. Any button
 * index triggers it, and a null orgId is formatted as 0.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface

internal class WebViewOpenClickListener (
    private val view: View?,
    private val orgId: Long?,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        WebViewInterface.getInstance().openUrl(view?.context, OrgIdFormatter.format(orgId ?: 0L), null)
    }
}
