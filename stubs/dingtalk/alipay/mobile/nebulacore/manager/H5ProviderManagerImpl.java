// Stand-in for the H5 container's provider manager: providers by class name; the H5 app provider is its own.
package dingtalk.alipay.mobile.nebulacore.manager;

import dingtalk.alipay.mobile.nebula.provider.H5AppProvider;

import java.util.HashMap;
import java.util.Map;

public class H5ProviderManagerImpl {
    private static final H5ProviderManagerImpl INSTANCE = new H5ProviderManagerImpl();

    private final Map<String, Object> providers = new HashMap<>();

    private H5ProviderManagerImpl() {
        providers.put(H5AppProvider.class.getName(), new H5AppProvider());
    }

    public static H5ProviderManagerImpl getInstance() {
        return INSTANCE;
    }

    public synchronized Object getProvider(String name) {
        return providers.get(name);
    }
}
