// Stand-in for the H5 container's page (the web container is not here): its start params and its title bar.
package dingtalk.alipay.mobile.h5container.api;

import android.os.Bundle;

import dingtalk.alipay.mobile.nebula.view.H5TitleView;

public class H5Page {
    private final Bundle params;
    private final H5TitleView titleBar;

    public H5Page(Bundle params, H5TitleView titleBar) {
        this.params = params != null ? params : new Bundle();
        this.titleBar = titleBar;
    }

    public Bundle getParams() {
        return params;
    }

    public H5TitleView getH5TitleBar() {
        return titleBar;
    }
}
