package com.dingtalk.nest.core_plugin;

import java.util.ArrayList;

/**
 * 拉取的流的数据回调，依赖方可实现此接口处理同步拉取的数据
 */
public interface NestSyncStreamDataHandler {
    /**
     * 当前订阅的数据类型
     */
    ArrayList<Integer> supportTypes();

    /**
     * 接收到的数据进行业务处理
     */
    void onReceived(ArrayList<NestSyncData> dataList, NestSyncDataExtend extend, NestSyncStreamAck ack);

    /**
     * 返回当前streamHandler的描述
     */
    String description();
}
