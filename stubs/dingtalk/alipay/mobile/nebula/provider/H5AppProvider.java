// Stand-in for the H5 container's app info provider (the app-info server is not here): keeps the mini apps it is
// given (id, version, extra JSON) and answers from them; an unknown app has no version.
package dingtalk.alipay.mobile.nebula.provider;

import java.util.HashMap;
import java.util.Map;

public class H5AppProvider {
    private final Map<String, String> versions = new HashMap<>();
    private final Map<String, String> extras = new HashMap<>();

    public synchronized void putApp(String appId, String version, String extraJo) {
        versions.put(appId, version);
        extras.put(appId + "@" + version, extraJo);
    }

    public synchronized String getVersion(String appId) {
        return versions.get(appId);
    }

    public synchronized String getExtraJo(String appId, String version) {
        return extras.get(appId + "@" + version);
    }
}
