package com.alibaba.android.mozisdk.mozi.client.subscribe;

import com.alibaba.android.mozisdk.conf.SubscribeOption;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.utils.DDCallback;

import unnamed.Subscription;

/**
 * 流订阅相关
 */
public interface Subscriber {

    /**
     * 流订阅异步加载
     * @param stream 订阅的流
     * @param subscribeOption 订阅选项
     * @param callback 订阅回调
     */
    void subscribe(MoziRemoteStream stream, SubscribeOption subscribeOption, DDCallback callback);

    /**
     * 流订阅同步接口加载
     */
    Subscription subscribe(MoziRemoteStream stream, SubscribeOption subscribeOption);

    /**
     * 流反订阅
     */
    void unsubscribe(MoziRemoteStream rtcStream, boolean ignoreThreadStateCheck);

}
