// Stand-in for the base library's common-response panel (the quick responses that open over the input): keeps whether
// it shows and tells its status listener of each change.
package com.alibaba.android.dingtalkbase.widgets.views;

public class CommonResponsePanelManager {

    public abstract static class PanelStatusListener {
        public void onCommonResponsePanelStatusChanged(boolean shown) {
        }
    }

    private final PanelStatusListener listener;
    private boolean showing;

    public CommonResponsePanelManager(PanelStatusListener listener) {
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
                listener.onCommonResponsePanelStatusChanged(shown);
            }
        }
    }
}
