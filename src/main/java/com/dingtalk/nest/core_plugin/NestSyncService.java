package com.dingtalk.nest.core_plugin;

/**
 * 同步服务，用于注册和移除流监听
 */
public interface NestSyncService {
    /**
     * 注册流事件监听
     */
    void addNestStreamEventListener(String model, NestSyncStreamEventListener eventListener, NestSyncRegisterOption option);

    /**
     * 移除流事件监听
     */
    void removeNestStreamEventListener(String model, NestSyncStreamEventListener eventListener, NestSyncRegisterOption option);

    /**
     * 注册流数据监听
     */
    void addNestStreamDataHandler(String model, NestSyncStreamDataHandler dataHandler, NestSyncRegisterOption option);

    /**
     * 移除流数据监听
     */
    void removeNestStreamDataHandler(String model, NestSyncStreamDataHandler dataHandler, NestSyncRegisterOption option);
}
