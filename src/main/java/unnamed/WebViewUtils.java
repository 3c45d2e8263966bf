/*
 * Builds a web page url that carries another page url, with its query parameters, as one encoded
 * page parameter. It also opens urls in the app web view.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;

import java.net.URLEncoder;
import java.util.Set;

public final class WebViewUtils {
    public static PageUrlBuilder newPageUrlBuilder(String host, String pageUrl) {
        return new PageUrlBuilder(host, pageUrl);
    }

    public static final class PageUrlBuilder {
        private String baseUrl;
        private String url;
        /**
         * True until a parameter is added to a page url that had no "?". It decides whether the
         * next parameter starts with "?" or "&".
         */
        private boolean firstParam = true;
        /**
         * True when the host url has no query yet. It decides whether page= follows "?" or "&".
         */
        private boolean noQueryParams = true;

        PageUrlBuilder(String host, String pageUrl) {
            baseUrl = host;
            url = pageUrl;
            Set<String> queryParamNames = Uri.parse(baseUrl).getQueryParameterNames();
            noQueryParams = queryParamNames == null || queryParamNames.size() <= 0;
            // pageUrl must be non-null, because contains is called on it.
            firstParam = !url.contains("?");
        }

        public final PageUrlBuilder appendParam(String key, String value) {
            if (TextUtils.isEmpty(key)) {
                return this;
            }
            // Values are appended as given, without encoding; build encodes the whole page url
            // once.
            url = StringUtils2.concat(new String[]{url, firstParam ? "?" : "&", key, "=", value});
            firstParam = false;
            return this;
        }

        public final String build() {
            // For example, host H without a query, plus page p with a=1 appended, gives
            // H?page=p%3Fa%3D1.
            return StringUtils2.concat(new String[]{baseUrl, noQueryParams ? "?" : "&", "page=", URLEncoder.encode(url)});
        }
    }

    public static void openWebView(Context context, String url) {
        // Null or empty urls are ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebViewInterface.getInstance().openUrl(context, url, null);
    }
}
