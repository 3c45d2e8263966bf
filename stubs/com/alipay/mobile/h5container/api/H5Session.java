// Stand-in for the H5 container's session (the web container is not here): its id and the params it was started with.
package com.alipay.mobile.h5container.api;

import android.os.Bundle;

public class H5Session {
    private final String id;
    private final Bundle params;

    public H5Session(String id, Bundle params) {
        this.id = id;
        this.params = params;
    }

    public String getId() {
        return id;
    }

    public Bundle getParams() {
        return params;
    }
}
