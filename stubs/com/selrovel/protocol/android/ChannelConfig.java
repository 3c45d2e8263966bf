// Stand-in for the long-link SDK's channel config: whether the channel is encrypted.
package com.selrovel.protocol.android;

public class ChannelConfig {

    public final boolean encrypted;

    public ChannelConfig(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
