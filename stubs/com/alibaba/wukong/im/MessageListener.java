// Stand-in for the IM engine's message listener contract: how arriving messages came (sync, reconnect, push).
package com.alibaba.wukong.im;

public interface MessageListener {

    enum DataType {
        SYNC, SYNC_XPN, RECONNECT, RECONNECT_XPN
    }
}
