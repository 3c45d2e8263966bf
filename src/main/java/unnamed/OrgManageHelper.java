package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.doraemon.navigator.IntentRewriter;

/** The org-management page's helpers: the user's employee record of an org, and the add-member page. */
public final class OrgManageHelper {
    public static final String ADD_MEMBER = "https://qr.dingtalk.com/page/add_member.html";

    private OrgManageHelper() {
    }

    public static OrgEmployeeExtensionObject findOrgEmployee(UserProfileExtensionObject profile, long orgId) {
        return profile == null ? null : UserUtils.findOrgEmployee(profile.orgEmployees, orgId);
    }

    /**
     * Opens the add-member page of the org (and department, -1 for the whole org); fromAddressBook opens it on the
     * address-book invite.
     */
    public static boolean openAddMember(Context context, final long orgId, final long deptId, final String from,
            final int requestCode, final String spm, final String deptName, final boolean fromAddressBook) {
        return SpmTracker.from(context).to(ADD_MEMBER, new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                return intent.putExtra("org_id", orgId).putExtra("dept_id", deptId).putExtra("intent_key_source", from)
                        .putExtra("request_code", requestCode).putExtra("spm", spm).putExtra("dept_name", deptName)
                        .putExtra("from_address_book", fromAddressBook);
            }
        });
    }
}
