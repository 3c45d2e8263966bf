/*
 * Keeps a process-wide map from URL to web view wrapper, and a lookup returns null on a miss.
 */
package unnamed

import com.alibaba.dingtalk.runtimebase.web.WebViewWrapper

class WebViewCache {

    companion object WebViewCacheCompanion {
        private val cache = HashMap<String, WebViewWrapper>()

        fun getWebView(url : String): WebViewWrapper?  = cache[url]
    }

}
