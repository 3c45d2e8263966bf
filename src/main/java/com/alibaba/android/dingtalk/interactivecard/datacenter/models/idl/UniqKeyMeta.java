/*
 * Pairs an index with a unique key string; InteractiveCardModel holds a list of these. decode sets
 * the pair from @FieldId 1 and 2.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/**
 * 唯一Key元数据
 */
public class UniqKeyMeta implements Marshal {

    /**
     * 索引<br/>
     */
    @FieldId(1)
    public Integer idx;

    /**
     * 唯一Key<br/>
     */
    @FieldId(2)
    public String uniqKey;

    @Override
    public void decode(int i, Object o) {
        // Other indices match no branch and are ignored.
        if (i == 1) {
            this.idx = (Integer) o;
        } else if (i == 2) {
            this.uniqKey = (String) o;
        }
    }

}
