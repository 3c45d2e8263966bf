// Stand-in for the mini-app container's page node: its url, start params, the activity that shows it and its
// render (the web view that takes the events the page is sent).
package com.alibaba.ariver.app.api;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.kernel.api.node.Node;

public class Page implements Node {
    private final App app;
    private final String pageURI;
    private final Bundle startParams;
    private final PageContext pageContext;
    private final Render render = new Render();

    public Page(App app, String pageURI, Activity activity) {
        this.app = app;
        this.pageURI = pageURI;
        this.startParams = app != null ? app.getStartParams() : new Bundle();
        this.pageContext = new PageContext(activity);
    }

    public App getApp() {
        return app;
    }

    public String getPageURI() {
        return pageURI;
    }

    /** The url the page was opened with. */
    public String getOriginalURI() {
        return pageURI;
    }

    public Bundle getStartParams() {
        return startParams;
    }

    public PageContext getPageContext() {
        return pageContext;
    }

    public Render getRender() {
        return render;
    }
}
