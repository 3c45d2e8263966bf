// Stand-in for the AV base library's ways a live page shows: half screen, full screen, or a small float window.
package com.alibaba.android.avbase.scene;

public enum LiveSceneViewType {
    HALF, FULL, SMALL
}
