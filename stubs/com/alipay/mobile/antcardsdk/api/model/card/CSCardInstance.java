// Stand-in for the card SDK's processed card: the card it was made from, until its resources are recycled.
package com.alipay.mobile.antcardsdk.api.model.card;

public class CSCardInstance {

    private final CSCard card;
    private boolean recycled;

    public CSCardInstance(CSCard card) {
        this.card = card;
    }

    public CSCard getCard() {
        return card;
    }

    public String getDisplayVersion() {
        return card.getDisplayTemplateVersion();
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycleCardResource() {
        recycled = true;
    }
}
