/*
 * Holds the organisation context for a management screen, with org, department, name, auth level
 * and role fixed at construction. Three values stay current. A local broadcast receiver,
 * registered during construction against the given activity, updates the verify status and the
 * all-org-group flag. updateOrgManageInfo stores the latest manage info. OrgManageIntentRewriter
 * reads these fields whenever it builds an intent.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.alibaba.android.dingtalk.userbase.model.OrgManageInfoObject
import com.alibaba.android.user.contact.orgmanager.plugin.IUpdateOrgManageListener

class OrgManageStatusTracker(
    private val activity: Activity,
    val orgId: Long?,
    internal val orgName: String?,
    internal val deptId: Long?,
    internal val authLevel: Int?,
    val role: Int?,
) : BaseActivityHolder(activity), IUpdateOrgManageListener {

    var orgManageInfo: OrgManageInfoObject? = null
    /**
     * Starts at 0 and changes only when a verify-update broadcast for this orgId carries readable
     * manage info.
     */
    internal var verifyStatus: Int? = 0
    /**
     * Overwritten by each all-org-group broadcast.
     */
    internal var hasCreateAllOrgGroup: Boolean? = false // 默认未创建
    private var receiver: BroadcastReceiver? = null

    init {
        // Both actions go to one receiver, and the branch on intent.action decides which field
        // changes.
        val filter = IntentFilter()
        filter.addAction("com.workapp.ACTION_MANAGE_ORG_UPDATE_VERIFY")
        filter.addAction("com.workapp.ACTION_HAS_CREATE_ALL_ORG_GROUP")
        val eventButler = SpmTracker.getBroadcastHelper()
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent == null) return
                    if (intent.action == "com.workapp.ACTION_MANAGE_ORG_UPDATE_VERIFY") {
                        // A missing org_id extra reads as 0. The broadcast is ignored when this
                        // tracker has no orgId or a different one; for example, a tracked orgId of
                        // 42 and an extra of 7 change nothing.
                        val orgId = intent.getLongExtra("org_id", 0)
                        val trackedOrgId = this@OrgManageStatusTracker.orgId ?: return
                        if (trackedOrgId != orgId) {
                            return
                        }
                        val orgManageInfoObject =
                            IntentParcelUtil.getParcelable(intent,
                                "key_org_manage_info",
                                OrgManageInfoObject::class.java)
                        // If the manage info cannot be read from the intent, the previous
                        // verifyStatus is kept.
                        if (orgManageInfoObject != null) {
                            this@OrgManageStatusTracker.verifyStatus =
                                orgManageInfoObject.authStatus
                        }
                    } else if (intent.action == "com.workapp.ACTION_HAS_CREATE_ALL_ORG_GROUP") {
                        // The current flag, or false when it is null, serves as the default. A
                        // broadcast without the extra therefore leaves the value as it was.
                        this@OrgManageStatusTracker.hasCreateAllOrgGroup =
                            intent.getBooleanExtra("intent_key_has_create_all_org_group",
                                hasCreateAllOrgGroup ?: false)
                    }
                }
            }
        }
        // The receiver is registered with the activity given to the constructor, through the
        // helper from SpmTracker.
        eventButler.registerLocalReceiver(receiver, activity, filter)
    }

    /**
     * Stores the object as given, null included, so the next rewritten intent carries it.
     */
    override fun updateOrgManageInfo(orgManageInfoObject: OrgManageInfoObject?) {
        this@OrgManageStatusTracker.orgManageInfo = orgManageInfoObject
    }
}
