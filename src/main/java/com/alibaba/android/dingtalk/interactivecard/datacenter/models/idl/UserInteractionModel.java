/*
 * A user action on a card sent to the server: card ID, action data, action ID, requested response
 * type and backend context. decode sets fields 1 to 5 by @FieldId. It is the argument of both
 * interaction calls in InteractiveCardIService, whose reply type is InteractionResponseModel.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.Map;

/**
 * 用户交互类型
 */
public final class UserInteractionModel implements Marshal {

    /**
     * 互动卡片ID
     */
    @FieldId(1)
    public Long cardInstanceId;

    /**
     * 用户交互的结果。<br/>
     */
    @FieldId(2)
    public String actionData;

    /**
     * 交互动作ID。
     */
    @FieldId(3)
    public String actionId;

    /**
     * 响应类型。
     */
    @FieldId(4)
    public Long responseType;

    /**
     * 请求后台上下文。
     */
    @FieldId(5)
    public Map<String,String> context;

    @Override
    public final void decode(int index, Object elem) {
        // Indices outside 1 to 5 are ignored, and the context map cast is unchecked, so its entry
        // types are not verified here.
        switch (index) {
            case 1:
                this.cardInstanceId = (Long) elem;
                break;
            case 2:
                this.actionData = (String) elem;
                break;
            case 3:
                this.actionId = (String) elem;
                break;
            case 4:
                this.responseType = (Long) elem;
                break;
            case 5:
                this.context = (Map<String,String>) elem;
                break;
        }
    }
}
