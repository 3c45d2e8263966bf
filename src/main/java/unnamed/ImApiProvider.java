package unnamed;

import com.alibaba.android.dingtalkim.models.GetOrgEmotionPackageReqModel;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM module's RPC services. The emotion server is not here: the emotion service keeps each organisation's
 * packages that it is given and answers a request with those of the organisations asked for.
 */
public final class ImApiProvider {

    private static final ImApiProvider INSTANCE = new ImApiProvider();
    private final EmotionService emotionService = new EmotionService();

    public static ImApiProvider getInstance() {
        return INSTANCE;
    }

    public EmotionService getEmotionService() {
        return emotionService;
    }

    public static final class EmotionService {
        private final Map<Long, List<Object>> orgPackages = new ConcurrentHashMap<>();

        public void putOrgEmotionPackages(long orgId, List<Object> packages) {
            orgPackages.put(orgId, packages);
        }

        public void getOrgEmotionPackages(GetOrgEmotionPackageReqModel request, Callback<List<Object>> callback) {
            List<Object> packages = new ArrayList<>();
            if (request.orgIds != null) {
                for (Long orgId : request.orgIds) {
                    List<Object> held = orgPackages.get(orgId);
                    if (held != null) {
                        packages.addAll(held);
                    }
                }
            }
            callback.onSuccess(packages);
        }
    }
}
