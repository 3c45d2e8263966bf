// Stand-in for the base library's comment input panel (the input that opens to comment on a message): keeps whether
// it shows and tells its status listener of each change.
package com.alibaba.android.dingtalkbase.widgets.views;

public class CommentInputPanelManager {

    public abstract static class PanelStatusListener {
        public void onCommentInputPanelStatusChanged(boolean shown) {
        }
    }

    private final PanelStatusListener listener;
    private boolean showing;

    public CommentInputPanelManager(PanelStatusListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        setShowing(true);
    }

    public void dismiss() {
        setShowing(false);
    }

    private void setShowing(boolean shown) {
        if (showing != shown) {
            showing = shown;
            if (listener != null) {
                listener.onCommentInputPanelStatusChanged(shown);
            }
        }
    }
}
