/*
 * Holds the result of a card interaction: an updated card model and a flag for whether card data
 * should be synced. decode stores each field from its numbered value.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/**
 * 交互响应类型
 */
public final class InteractionResponseModel implements Marshal {

    /**
     * 前端动态卡片数据模型
     */
    @FieldId(1)
    public InteractiveCardModel interactiveCardModel;

    /**
     * 是否要同步更新卡片结果。
     */
    @FieldId(2)
    public Boolean isSyncUpdateData;

    @Override
    public final void decode(int index, Object object) {
        // Case numbers mirror the @FieldId values. Any other index is ignored, and a value of the
        // wrong type throws ClassCastException.
        switch (index) {
            case 1:
                this.interactiveCardModel = (InteractiveCardModel) object;
                break;
            case 2:
                this.isSyncUpdateData = (Boolean) object;
                break;
        }
    }
}
