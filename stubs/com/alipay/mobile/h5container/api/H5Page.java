// Stand-in for the H5 container's page (the web container is not here): a page node with its url, start params,
// session and the extras the container attaches to it.
package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;

import java.util.HashMap;
import java.util.Map;

public class H5Page extends Page {
    private final H5Session session;
    private final Map<String, Object> extras = new HashMap<>();

    public H5Page(App app, String url, Activity activity, H5Session session) {
        super(app, url, activity);
        this.session = session;
    }

    public String getUrl() {
        return getPageURI();
    }

    public Bundle getParams() {
        return getStartParams();
    }

    public H5Session getSession() {
        return session;
    }

    public void setExtra(String key, Object value) {
        extras.put(key, value);
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }
}
