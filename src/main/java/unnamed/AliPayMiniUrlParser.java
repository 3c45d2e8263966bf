package unnamed;

import android.net.Uri;

import com.alibaba.lightapp.runtime.nav.model.AliPayMiniParseUrlResult;

/** Reads a mini-app link: "miniAppId", "page", "query" and the "fallbackUrl" of its query. */
public class AliPayMiniUrlParser {

    public AliPayMiniParseUrlResult parse(String url) {
        Uri uri = Uri.parse(url);
        AliPayMiniParseUrlResult result = new AliPayMiniParseUrlResult();
        result.miniAppId = uri.getQueryParameter("miniAppId");
        result.page = uri.getQueryParameter("page");
        result.query = uri.getQueryParameter("query");
        result.ddFallbackUrl = FallbackNavigator.extractFallback(uri);
        return result;
    }
}
