// Stand-in for the mini-app container's page context: the activity that shows the page.
package com.alibaba.ariver.app.api;

import android.app.Activity;

public class PageContext {
    private final Activity activity;

    public PageContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
