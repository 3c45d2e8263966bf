/*
 * Identifies a card update by instance ID and version number. decode sets the two fields from
 * @FieldId numbers 1 and 2 and ignores any other index.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/**
 * 更新互动卡片数据模型。
 */
public class InteractiveCardUpdateModel implements Marshal {

    /**
     * 互动卡片ID。
     */
    @FieldId(1)
    public Long cardInstanceId;

    /**
     * 更新的版本号。<br/>
     */
    @FieldId(2)
    public Long version;

    @Override
    public void decode(int i, Object o) {
        if (i == 1) {
            cardInstanceId = (Long) o;
        } else if (i == 2) {
            version = (Long) o;
        }
    }

}
