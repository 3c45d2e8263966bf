// Stand-in for the card SDK's listener of render-engine exceptions of a biz.
package com.alipay.mobile.antcardsdk.api;

public interface CSEngineExceptionListener {
    void onEngineException(CSException e);
}
