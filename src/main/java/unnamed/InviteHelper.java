package unnamed;

import android.app.Activity;

/** Invites people from the phone's address book into an org: opens the add-member page in address-book mode. */
public final class InviteHelper {
    private final Activity activity;
    private final Long orgId;

    public InviteHelper(Activity activity, Long orgId) {
        this.activity = activity;
        this.orgId = orgId;
    }

    public void show(Activity activity) {
        OrgManageHelper.openAddMember(activity != null ? activity : this.activity, orgId != null ? orgId : 0L, -1L,
                "contactOrgManage", 9999, "contact-orgManage-addressbook", null, true);
    }
}
