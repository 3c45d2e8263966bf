// Stand-in for the meeting UI library's member tile view: its double-tap contract.
package com.alibaba.android.moziapp.ui;

public class MoziMemberItemView {
    public interface OnDoubleTapListener {
        void onDoubleTap();
    }
}
