/*
 * Caches a conference session's subtitle settings in its local extension under "subtitle_info" and
 * chooses the language the user speaks. fetchSubtitleConfig reads that cache first and asks
 * SubtitleService only when nothing is stored. A fetched config is cached, "subtitle_show" is
 * marked "true", and changeSubtitleLanguage is called. The getters all read through
 * getSubtitleInfo, so they return null or false until the cache is filled. A speak language is
 * sent to the service only when it is open and available and none is set yet.
 */
package unnamed

import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.subtitle.SubtitleInfo
import com.alibaba.android.mozisdk.conf.subtitle.SubtitleService
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.doraemon.Doraemon

object SubtitleUtils {
    /**
     * 重新请求字幕设置
     */
    fun fetchSubtitleConfig(session: IConfSession?) {

        // A cached SubtitleInfo means the config was fetched before, so only the speak language
        // check is repeated; session cannot be null here because getSubtitleInfo returns null for
        // a null session.
        val subtitleInfo = getSubtitleInfo(session)
        if (subtitleInfo != null) {
            changeSubtitleLanguage(session!!, subtitleInfo)
            ConfLogger.log("subtitle", "getSubtitleConfigInfo already checked")
            return
        }

        ConfLogger.log("subtitle", "getSubtitleConfigInfo")

        // Returns without a request when session is null or has no SubtitleService.
        val subtitleService = session?.getAPI(SubtitleService::class.java) ?: return
        subtitleService.getSubtitleConfigInfo(object : DDCallback<Any?> {
            override fun onSuccess(result: Any?) {
                // A null result is ignored: nothing is cached and the speak language is left
                // alone.
                val subtitleInfo1 = result as SubtitleInfo?
                subtitleInfo1?.run {
                    // Without a local extension nothing is cached, yet the language change below
                    // still runs with the fetched info.
                    session.localExtension?.apply {
                        set("subtitle_info", this@run)
                        set("subtitle_show", "true")
                    }
                    this@SubtitleUtils.changeSubtitleLanguage(session, this)
                }
            }

            override fun onFail(error: ErrorInfo?) {
                ConfLogger.log("subtitle", "service fail: $error")
            }
        })
    }

    /**
     * 获取字幕信息
     * @param session IConfSession
     * @return SubtitleInfo
     */
    fun getSubtitleInfo(session: IConfSession?): SubtitleInfo? {
        val localExtension = session?.localExtension
        // as? gives null when the key is missing or holds something other than SubtitleInfo.
        return localExtension?.get("subtitle_info") as? SubtitleInfo
    }

    fun getSpeakLanguages(session: IConfSession?): List<SubtitleInfo.Language>? {
        return getSubtitleInfo(session)?.speakLanguage
    }


    fun getSubtitleLanguages(session: IConfSession?): List<SubtitleInfo.Language>? {
        return getSubtitleInfo(session)?.subtitleLanguage
    }

    fun getPreferredSpeakLanguage(session: IConfSession?): SubtitleInfo.Language? {
        val systemLanguage = Doraemon.getContext().resources.configuration.locale.language
        // A language saved under "prefer_speak_language" wins; the system locale language is only
        // the default.
        val preferredSpeakLanguage = LocalStorage.getString("prefer_speak_language", systemLanguage)

        val speakLanguages = getSpeakLanguages(session)
        var preferredLang: SubtitleInfo.Language? = null

        if (speakLanguages != null) {
            // Matches by type, e.g. a stored "zh" against languages [en, zh] picks zh; with no
            // match the first speak language is used, and null results only when the list is
            // missing or empty.
            preferredLang = speakLanguages.firstOrNull { it.type == preferredSpeakLanguage }
        }
        if (preferredLang == null) {
            preferredLang = getSpeakLanguages(session)?.firstOrNull()
        }
        return preferredLang
    }

    /**
     * 字幕服务是否打开
     * @param session IConfSession
     * @return Boolean
     */
    fun isSubtitleOpen(session: IConfSession?): Boolean {
        val subtitleInfo = getSubtitleInfo(session)
        // Starts from the cached service flag, which counts as false when nothing is cached.
        var open = (subtitleInfo?.isServiceOpen) ?: false
        if (session != null) {
            val sessionConfig = session.sessionConfig
            // Only when the session config enables function control must the
            // "enable_conf_to_translation" function also be enabled; a missing business service
            // then counts as disabled.
            if (sessionConfig?.getProperty(SessionConfig.GrayKey.BIZ_FUNCTION_CONTROL_ENABLE) == true) {
                open = open && session.confBusinessService?.isFunctionEnabled("enable_conf_to_translation") == true
            }
        }
        ConfLogger.log("subtitle", "isSubtitleOpen: $open")
        return open
    }

    /**
     * 变更字幕服务发言语言
     * @param session IConfSession
     */
    internal fun changeSubtitleLanguage(session: IConfSession, subtitleInfo: SubtitleInfo?) {
        if (subtitleInfo?.isServiceOpen == true && subtitleInfo.isServiceAvailable) {
            //字幕服务可用后才能会请求
            val subtitleService = session.getAPI(SubtitleService::class.java)
            // A current speak language means one was already chosen, and this method never
            // replaces it.
            if (subtitleService?.currentSpeakLanguage != null) {
                return
            }
            ConfLogger.log("subtitle", "changeSubtitleSpeakLanguage")
            val language = getPreferredSpeakLanguage(session)
            if (language != null) {

                ConfLogger.log("subtitle", "service available, change speak Language: " + language.type)

                val subtitleService1 = session.getAPI(SubtitleService::class.java)
                // The current speak language is stored on the service only after the change
                // succeeds, so a failed change leaves it unset and the next call tries again.
                subtitleService1?.changeSpeakLanguage(language.type, object : DDCallback<Any?> {
                    override fun onSuccess(result: Any?) {
                        val subtitleService2 = session.getAPI(SubtitleService::class.java)
                        if (subtitleService2 != null) {
                            subtitleService2.setCurrentSpeakLanguage(language.type)
                        }
                    }

                    override fun onFail(error: ErrorInfo?) {
                        ConfLogger.log("subtitle", "service available, change speak language failed: $error")
                    }
                })
            }
        }
    }
}
