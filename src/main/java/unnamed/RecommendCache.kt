/*
 * Serves the recommended-contact list for conference calling and keeps the first non-empty server
 * answer in a static field shared by all callers. On a cache hit the listener gets the list at
 * once. Otherwise the list is requested from RecommendIService, and RequestCallbackAdapter
 * converts the IDL response, caching it as a side effect of conversion.
 */
package unnamed

import com.alibaba.android.dingtalk.userbase.idl.RecommendRequestModel
import com.alibaba.android.dingtalk.userbase.idl.RecommendResponseModelList
import com.alibaba.android.dingtalk.userbase.model.RecommendResponseObjectList
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.teleconf.sdk.idl.service.RecommendIService

class RecommendCache {
    companion object {
        /**
         * Only setCachedList writes this field, and it is never cleared here, so a cached list
         * lasts for the life of the class.
         */
        private var cachedList: RecommendResponseObjectList? = null

        @JvmStatic
        fun fetchRecommendList(listener: ApiEventListener<RecommendResponseObjectList?>) {
            // On a cache hit the listener is called synchronously on the caller's thread and no
            // request is made.
            val cached = cachedList
            if (cached != null) {
                listener.onDataReceived(cached)
                return
            }
            // Shadows the parameter; the adapter wraps the caller's listener and hands it the
            // converted result.
            val listener = object : RequestCallbackAdapter<RecommendResponseModelList?, RecommendResponseObjectList?>(listener) {
                override fun convert(idlModelObject: RecommendResponseModelList?): RecommendResponseObjectList? {
                    val result = RecommendResponseObjectList.fromIdl(idlModelObject)
                    // Null or empty results are still returned but not cached, so the next call
                    // asks the server again.
                    if (result != null && result.recommendResponseObjectList != null && result.recommendResponseObjectList.isNotEmpty()) {
                        setCachedList(result)
                    }
                    return result
                }
            }
            // Fixed request parameters select general-contact recommendations for the conference
            // phone scene.
            ServiceLocator.get(RecommendIService::class.java).getRecommendModelList(RecommendRequestModel().apply {
                bizType = "contact.generalContacts"
                scene = "conf.tel.generalContacts"
                recommendType = "recommend"
            }, listener)
        }

        @JvmStatic
        fun setCachedList(list: RecommendResponseObjectList) {
            cachedList = list
        }
    }
}
