// Stand-in for the mPaaS framework's scheme service: the app id and launch params of an app scheme url.
package com.alipay.mobile.framework.service.common;

import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.framework.service.CommonService;

public class SchemeService implements CommonService {

    public String getAppId(Uri uri) {
        return uri.getQueryParameter("appId");
    }

    /** The url's query parameters, the app id among them. */
    public Bundle getParams(Uri uri) {
        Bundle params = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            params.putString(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
