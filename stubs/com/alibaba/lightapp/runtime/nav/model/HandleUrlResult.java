// Stand-in for the light-app runtime's launch result: the app, its open status (200 opened) and fallback url.
package com.alibaba.lightapp.runtime.nav.model;

public class HandleUrlResult {
    public String miniAppId;
    public int openStatus;
    public String fallbackUrl;
}
