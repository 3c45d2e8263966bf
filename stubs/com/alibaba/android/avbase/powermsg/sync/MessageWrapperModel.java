// Stand-in for the sync model that carries one batch of power messages, encoded, as the sync stream delivers it.
package com.alibaba.android.avbase.powermsg.sync;

public class MessageWrapperModel {
    public byte[] data;
}
