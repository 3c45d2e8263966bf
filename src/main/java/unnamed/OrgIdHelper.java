package unnamed;

/** The service-center page of an org. */
public final class OrgIdHelper {
    private OrgIdHelper() {
    }

    public static String encode(long orgId) {
        return "https://h5.dingtalk.com/service-center/index.html?orgId=" + orgId;
    }
}
