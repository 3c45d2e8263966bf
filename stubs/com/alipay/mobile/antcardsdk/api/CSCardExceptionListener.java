// Stand-in for the card SDK's per-card exception listener.
package com.alipay.mobile.antcardsdk.api;

public interface CSCardExceptionListener {
    void onException(CSException csException);
}
