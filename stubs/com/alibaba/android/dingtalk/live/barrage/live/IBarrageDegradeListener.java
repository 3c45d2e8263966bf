// Stand-in for the live module's listener of the barrage being degraded (hidden) or restored.
package com.alibaba.android.dingtalk.live.barrage.live;

public interface IBarrageDegradeListener {

    void onBarrageDegrade(boolean degrade);
}
