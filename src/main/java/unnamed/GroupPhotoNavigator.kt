/*
 * Opens the Flutter group photo page through the client's flutter deep link and reports navigation
 * failures through FlutterFailureCallback.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager
import com.alibaba.dingtalk.flutterinterface.FlutterInterface
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import unnamed.ConfLogger as Logger5

class GroupPhotoNavigator {

    companion object {
        fun navFlutterPage(context: Context, manager: GroupPhotoManager?) {
            val url = "dingtalk://dingtalkclient/page/flutter"
            var uri: Uri = Uri.parse(url)
            try {
                val builder = uri.buildUpon()
                builder.appendQueryParameter("f_page", "conf_group_photo_page")
                // Both values go into one f_query parameter as mediaId=...&status=..., URL-encoded
                // so its ampersand does not split the outer query; a missing manager, info or
                // state leaves that value empty, as in mediaId=&status=.
                val fQuery = "mediaId=" + (manager?.groupPhotoInfo?.mediaId ?: "") + "&status=" +
                        (manager?.state?.let { GroupPhotoManager.statusCode(it) } ?: "")
                builder.appendQueryParameter("f_query", URLEncoder.encode(fQuery, "UTF-8"))
                uri = builder.build()
                Logger5.log("GroupPhoto", "Android: navFlutterPage")
                FlutterInterface.instance().navigate(context, uri, FlutterFailureCallback)
            } catch (e: UnsupportedEncodingException) {
                NotifyManager.getInstance().commonNotify(ScaleUtils.getString(R.string.unknown_error))
                Logger5.log("GroupPhoto", "Encode url failed with exception: " +
                        "e = [${e.message + " : " + e.stackTrace}]")
                ConfAssert.report(e)
            }
        }
    }
}
