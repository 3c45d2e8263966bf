// Stand-in for the user module's org tag model: the org's badges and the scene they show in.
package com.alibaba.android.user.contact.tags;

public class OrgTagObject {
    public enum BizScene {
        SCENE_CONTACT("contact"),
        SCENE_OTHER_CONTACT("other_contact"),
        SCENE_MINE("mine"),
        SCENE_USER_PROFILE("user_profile"),
        SCENE_ORG_MANAGER("org_manager"),
        SCENE_MY_ORG_INFO("my_org_info"),
        SCENE_ORG_INFO("org_info");

        public final String value;

        BizScene(String value) {
            this.value = value;
        }
    }

    public enum TagType {
        TYPE_ORG_CERTIFY,
        TYPE_ORG_ECOLOGICAL,
        TYPE_DING_EXCLUSIVE,
        TYPE_DING_PRO,
        TYPE_DING_STANDARD,
        TYPE_ORG_MAIN
    }

    public BizScene scene;
    public long orgId;
    public String corpId;
    public int authLevel;
    public boolean isEcological;
    public boolean isDingExclusive;
    public boolean isDingPro;
    public boolean isDingStandard;
    public boolean isMainOrg;
}
