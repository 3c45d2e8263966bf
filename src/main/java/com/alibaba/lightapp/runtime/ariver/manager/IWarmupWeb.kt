/*
 * Defines the contract for matching a URL to a warmup web business config, warming up that
 * config's container and disposing of it with a reason. It also holds shared constants for the
 * document event namespace, names and ack ids, along with a gray-release flag.
 */
package com.alibaba.lightapp.runtime.ariver.manager

import com.alibaba.dingtalk.runtimebase.web.WarmupWebBiz
import com.alibaba.doraemon.Doraemon
import unnamed.SwitchConfig

interface IWarmupWeb {

    /**
     * 命中预热Web配置
     * @param url
     * @return 配置
     */
    fun matchWarmBiz(url: String): WarmupWebBiz?

    /**
     * 预热Web容器
     * @param biz 业务
     * @param invokeName 预热触发原因
     */
    fun warmup(biz: WarmupWebBiz, invokeName: String)

    /**
     * 销毁预热Web容器
     * @param biz 业务
     * @param reason 销毁原因
     */
    fun dispose(biz: WarmupWebBiz, reason: String)

    companion object {

        const val DOC_NAMESPACE = "alidocs-turbo"

        const val DOC_OPEN_DOC_ACK_ID = 100
        const val DOC_CLOSE_WIN_ACK_ID = 200

        // 3000 milliseconds, which is three seconds.
        const val DOC_EVENT_ACK_TIME_MILLIS = 3000

        const val DOC_EVENT_NAME_OPEN_DOC = "openDoc"
        const val DOC_EVENT_NAME_CLOSE_WIN = "closeWin"
        const val DOC_EVENT_NAME_ACK = "ack"
        const val DOC_EVENT_NAME_ACK_ID = "ackId"
        const val DOC_EVENT_NAME_CLIENT_READY = "clientReady"

        // True in every non-release running mode. In release mode it depends only on the named
        // switch being on.
        val isGrayOpen: Boolean
            get() = Doraemon.getRunningMode() != Doraemon.MODE_RELEASE ||
                SwitchConfig.isSwitchOn("ga_6540x_doc_warm_web_android")
    }

}
