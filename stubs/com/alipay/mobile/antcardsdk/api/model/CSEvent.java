// Stand-in for the card SDK's card event: the JSON that the card binds to the event.
package com.alipay.mobile.antcardsdk.api.model;

public class CSEvent {

    private final String bindData;

    public CSEvent(String bindData) {
        this.bindData = bindData;
    }

    public String getBindData() {
        return bindData;
    }
}
