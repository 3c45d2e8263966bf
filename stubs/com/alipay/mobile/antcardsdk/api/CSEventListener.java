// Stand-in for the card SDK's event listener: events a rendered card sends.
package com.alipay.mobile.antcardsdk.api;

import com.alipay.mobile.antcardsdk.api.model.CSEvent;

public interface CSEventListener {
    void onEvent(CSEvent event);
}
