// Stand-in for the media client's lazy provider contract.
package com.alibaba.android.mozisdk.mozi.client;

public interface Provider {
    Object provide();
}
