// Stand-in for the light-app runtime's parse of any link: the link as given and the client version it needs.
package com.alibaba.lightapp.runtime.nav.model;

public class CommonParseUrlResult {
    public String originUrl;
    public String ddVersion;
}
