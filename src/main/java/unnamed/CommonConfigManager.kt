package unnamed

import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 * The server's common conference config (a JSON object), cached as "getCommonConfig" and applied to each new
 * session.
 */
object CommonConfigManager {
    @Volatile
    private var config: JSONObject = JSONObject()

    @JvmStatic
    fun update(json: String?) {
        config = if (json.isNullOrEmpty()) JSONObject() else (JSON.parseObject(json) ?: JSONObject())
    }

    @JvmStatic
    fun getString(key: String): String? = config.getString(key)

    object SessionListener : ConfEngine.ConfListener {
        override fun onNewConf(session: IConfSession?) {
            update(ConfApiCache.getInstance().get("getCommonConfig")?.value)
        }
    }
}
