package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Per-org remote switches that hide an org badge (exclusive, pro, certification); each is off by default. */
public final class OrgTagRules {
    private static final OrgTagRules INSTANCE = new OrgTagRules();

    public static OrgTagRules getInstance() {
        return INSTANCE;
    }

    private static boolean hidden(String key, long orgId) {
        return GaeaConfigInterface.getInstance().getBooleanForOrg(GaeaConfigInterface.NO_MODULE, key, orgId, false);
    }

    public boolean isExclusive(long orgId) {
        return hidden("org_tag_hide_exclusive", orgId);
    }

    public boolean isPro(long orgId) {
        return hidden("org_tag_hide_pro", orgId);
    }

    public boolean isCertified(long orgId) {
        return hidden("org_tag_hide_certification", orgId);
    }
}
