// Stand-in for the long-link SDK's extension: what the app hands the link (host, auth and cache headers, extras, org).
package com.selrovel.protocol.android;

import java.util.Map;

public interface Extension {

    String vhost();

    Map<String, String> getAuthHeaders();

    Map<String, String> getExtras();

    Map<String, String> cacheHeaders(int type);

    byte[] getAuthSyncContext();

    long getMainOrgId();

    int getXpnFlag();
}
