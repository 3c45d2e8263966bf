// Stand-in for the base library's chat-app footer container: its contract with the chat, told of each change of the footer's visibility.
package com.alibaba.android.dingtalkbase.widgets.views.chatapp;

public class ChatAppFooterContainer {

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }
}
