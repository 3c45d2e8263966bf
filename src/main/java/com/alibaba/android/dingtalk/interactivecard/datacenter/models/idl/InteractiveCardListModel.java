/*
 * One page of a card list: the cards, whether more exist, and the cursor for the next page, which
 * fits the cursor parameter of listMyInteractiveCards.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

/**
 * 拉取互动卡片列表数据类型。<br/>
 */
public final class InteractiveCardListModel implements Marshal {

    /**
     * 返回的卡片实例。<br/>
     */
    @FieldId(1)
    public List<InteractiveCardModel> cardList;

    /**
     * 是否有更多。<br/>
     */
    @FieldId(2)
    public Boolean hasMore;

    /**
     * 分页游标位置。<br/>
     */
    @FieldId(3)
    public Long nextCursor;

    @Override
    public final void decode(int i, Object o) {
        // The list cast is unchecked, so element types are not verified here; indices other than 1
        // to 3 are ignored.
        if (i == 1) {
            cardList = (List<InteractiveCardModel>) o;
        } else if (i == 2) {
            hasMore = (Boolean) o;
        } else if (i == 3) {
            nextCursor = (Long) o;
        }
    }
}
