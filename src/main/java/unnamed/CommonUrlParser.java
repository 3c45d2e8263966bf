package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.lightapp.runtime.nav.model.CommonParseUrlResult;

/** Reads what every runtime link carries: the link itself and the client version it needs ("ddVersion"). */
public class CommonUrlParser {

    /** Null for a link without a scheme. */
    public CommonParseUrlResult parse(String url) {
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url.trim());
        if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
            return null;
        }
        CommonParseUrlResult result = new CommonParseUrlResult();
        result.originUrl = url;
        result.ddVersion = uri.isHierarchical() ? uri.getQueryParameter("ddVersion") : null;
        return result;
    }
}
