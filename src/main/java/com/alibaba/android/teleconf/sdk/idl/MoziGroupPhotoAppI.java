/*
 * Declares two remote group photo calls: one starts a group photo and one queries the most recent
 * one. Each call takes a request model and delivers a typed result model to a RequestHandler.
 */
package com.alibaba.android.teleconf.sdk.idl;

import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SClient;

@AppName("DD")
public interface MoziGroupPhotoAppI extends SClient {
    
    /**
     * 单次请求开始合影
     * 
     * @param request
     * @param handler
     */
    void startGroupPhoto(MoziStartGroupPhotoModel request, RequestHandler<MoziStartGroupPhotoResultModel> handler);
    
    /**
     * 获取最近一次的合影信息
     * 
     * @param request
     * @param handler
     */
    void queryLastGroupPhoto(MoziQueryLastGroupPhotoModel request, RequestHandler<MoziQueryLastGroupPhotoResult> handler);
    
}
