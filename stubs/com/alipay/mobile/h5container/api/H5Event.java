// Stand-in for the H5 container's event (a page's lifecycle step or JSAPI call): its action and the page it targets.
package com.alipay.mobile.h5container.api;

public class H5Event {
    private final String action;
    private final H5Page target;

    public H5Event(String action, H5Page target) {
        this.action = action;
        this.target = target;
    }

    public String getAction() {
        return action;
    }

    public H5Page getTarget() {
        return target;
    }
}
