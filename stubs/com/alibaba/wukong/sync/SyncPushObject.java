// Stand-in for the IM engine's sync push: what one round of sync from the server carried.
package com.alibaba.wukong.sync;

public class SyncPushObject {
    public boolean hasMore;
    public boolean isReconnect;
    public boolean isTooLong2;
}
