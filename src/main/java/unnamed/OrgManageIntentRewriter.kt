/*
 * Rewrites a navigation intent so it carries the organisation state held by an
 * OrgManageStatusTracker. The target screen can then read the org, department, name, auth level,
 * verify status, group flag and manage info from its extras.
 */
package unnamed

import android.content.Intent
import com.alibaba.doraemon.navigator.IntentRewriter
import java.io.Serializable

class OrgManageIntentRewriter(
    private val tracker: OrgManageStatusTracker,
) : IntentRewriter {

    /**
     * Values are read from the tracker at rewrite time, so broadcast or updateOrgManageInfo
     * changes made before navigation are included. The casts to Serializable? select putExtra's
     * Serializable overload for these nullable values.
     */
    override fun onIntentRewrite(intent: Intent): Intent {
        intent.putExtra("display_enterprise_oid", tracker.orgId as Serializable?)
        intent.putExtra("display_department_oid", tracker.deptId as Serializable?)
        intent.putExtra("bread_node_name", tracker.orgName)
        intent.putExtra("key_org_auth_level", tracker.authLevel as Serializable?)
        intent.putExtra("intent_key_verify_status", tracker.verifyStatus as Serializable?)
        intent.putExtra("intent_key_has_create_all_org_group", tracker.hasCreateAllOrgGroup as Serializable?)
        intent.putExtra("intent_key_org_manage_info", tracker.orgManageInfo as Serializable?)

        return intent
    }
}
