// Stand-in for the AV base library's way back from a live's float window to its large view (held by the scene).
package com.alibaba.android.avbase.scene;

public interface IFloatWindowBack2LargeViewStrategy {
}
