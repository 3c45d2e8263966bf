// Stand-in for the meeting UI library's member decor view; only its factory contract is used.
package com.alibaba.android.moziapp.ui;

public class BaseMemberDecorView {
    public interface ViewFactory {
    }
}
