// Stand-in for the light-app runtime's parse of a mini-app link: the app, its page and query, the fallback, the
// protocol and package kind, and what the opener adds (open time, scene, conversation, referrer, the bundle).
package com.alibaba.lightapp.runtime.nav.model;

import android.os.Bundle;

public class AliPayMiniParseUrlResult {
    public String miniAppId;
    public String page;
    public String query;
    public String ddFallbackUrl;
    public String ddPVersion;
    public String ddPackageType;
    public CommonParseUrlResult commonParseUrlResult;
    public long navi_to_open_mini_app;
    public int frameworkSceneId;
    public String cid;
    public String referrerInfo;
    public Bundle extensionBundle;
}
