// Stand-in for the meeting SDK's render states.
package com.alibaba.android.mozisdk.conf;

public enum RenderState {
    Prepared, Rendering, Released
}
