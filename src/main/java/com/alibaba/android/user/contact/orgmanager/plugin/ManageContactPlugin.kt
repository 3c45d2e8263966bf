/*
 * Builds the contact management section of the organization management screen as an ordered list
 * of entries. getCubeData gates those entries on the ecological-org flag, the invite flag, the
 * admin role, whether the org is CN, feature switches and the debug running mode. An invite-info
 * load started at construction stores its result through funcDidLoadInviteInfo and calls
 * notifyDataSetChange; the stored object only feeds the add-member card. mIsOrgNationCN and
 * mShieldMvpEntry are read once when the plugin is created. The inherited mOrgManageInfoObject
 * supplies the education title and the permission checks behind two entries' arrows.
 */
package com.alibaba.android.user.contact.orgmanager.plugin

import android.text.TextUtils

import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalk.userbase.model.OrgManageInfoObject
import com.alibaba.android.user.contact.activities.OrgInviteFuc
import com.alibaba.android.user.contact.utils.UserUtils
import com.alibaba.android.user.model.OrgInviteObject
import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel
import com.alibaba.doraemon.Doraemon

import unnamed.R
import unnamed.EcologicalRelationEntry
import unnamed.EduContactCard
import unnamed.EventLogger
import unnamed.ExtContactEntry
import unnamed.UserFeatureSwitch
import unnamed.FeatureToggle
import unnamed.InviteInfoUtils
import unnamed.MemberDataCard
import unnamed.MvpEntrySwitch
import unnamed.OrgAddMemberCard
import unnamed.OrgImportMembersAction
import unnamed.OrgManageHelper
import unnamed.OrgManagerSettingAction
import unnamed.OrgRangeSettingItem
import unnamed.OrgRoleSettingAction
import unnamed.OrgSetBossAction
import unnamed.OrgUnionAction
import unnamed.OrgUnionInfoAction
import unnamed.ResidentAddressBookItem
import unnamed.ResourceHelper
import unnamed.VillageContactManager

class ManageContactPlugin(
    val orgId: Long?,
    val corpId: String?,
    val role: Int?,
    val authLevel: Int?,
    private val isInviteEnable: Boolean,
    private val isEcologicalOrg: Boolean,
) : OrgManageSessionPlugin(),
    OrgInviteFuc.OrgInviteFuncListener {
    private var mOrgInviteObject: OrgInviteObject? = null
    /**
     * Computed once at construction, with a null orgId checked as 0L.
     */
    private val mIsOrgNationCN =
        UserUtils.isOrgNationCN(orgId ?: 0L)
    private val mShieldMvpEntry = MvpEntrySwitch.isShielded()

    /**
     * A null orgId is requested as 0L; the result arrives in funcDidLoadInviteInfo.
     */
    init {
        OrgInviteFuc(this).loadInviteInfo(orgId ?: 0L)
    }

    override fun getCubeData(): List<CubeModel> {
        val data = mutableListOf<CubeModel>()

        // For ecological orgs these three entries always lead the list.
        if (isEcologicalOrg) {
            data.add(ResourceHelper.buildCube(OrgUnionAction(orgId)))
            data.add(ResourceHelper.buildCube(OrgRangeSettingItem(orgId)))
            data.add(ResourceHelper.buildCube(OrgUnionInfoAction(orgId)))
        }

        // Shown only when isInviteEnable is false; before the load completes, mOrgInviteObject is
        // still null and is passed as such.
        if (!isInviteEnable) {
            val hasInvitePermission = InviteInfoUtils.isRedPacketInvite(mOrgInviteObject)
            data.add(ResourceHelper.buildCube(OrgAddMemberCard(hasInvitePermission, orgId)))
        }

        // Hidden for ecological orgs even when the role would allow it.
        if (showSetBossEntry() && !isEcologicalOrg) {
            data.add(ResourceHelper.buildCube(OrgSetBossAction(orgId)))
        }
        if (showSetRoleEntry()) {
            data.add(ResourceHelper.buildCube(OrgRoleSettingAction(orgId)))
        }
        if (showEduContactEntry()) {
            // Null when the inherited manage info is not yet set, and that null is passed on to
            // the card.
            val modelTitle = mOrgManageInfoObject?.industryContactTitle
            data.add(ResourceHelper.buildCube(EduContactCard(modelTitle, corpId)))
        }
        // Added for every org, regardless of role or flags.
        data.add(ResourceHelper.buildCube(OrgManagerSettingAction(orgId)))

        if (showVillageContactEntry()) {
            data.add(ResourceHelper.buildCube(ResidentAddressBookItem(corpId)))
        }
        if (showOrgAssociateEntry()) {
            // This only decides the entry's arrow; whether the entry appears depends on
            // showOrgAssociateEntry.
            val showRightArrow = enableUnionOrgSetting(mOrgManageInfoObject)
            data.add(ResourceHelper.buildCube(EcologicalRelationEntry(orgId, showRightArrow)))
        }
        if (showMyCustomerEntry() && !isEcologicalOrg) {
            val showRightArrow = enableMyCustomer()
            data.add(ResourceHelper.buildCube(ExtContactEntry(showRightArrow, orgId, authLevel)))
        }
        if (showBatchAddEmpEntry()) {
            data.add(ResourceHelper.buildCube(OrgImportMembersAction))
        }
        if (showEmpUsageData()) {
            data.add(ResourceHelper.buildCube(MemberDataCard(orgId)))
        }
        return data
    }

    override fun getSessionTitleModel(): CubeModel =
        ResourceHelper.buildCube {
            title(ResourceHelper.getString(R.string.dt_org_manage_section_title_contact_manage))
        }

    override fun funcDidLoadInviteInfo(
        func: OrgInviteFuc?,
        info: OrgInviteObject?,
        from: OrgInviteFuc.LoadFrom?,
    ) {
        // Stored even when null, and the rebuild that follows re-evaluates the add-member card
        // with it.
        mOrgInviteObject = info
        notifyDataSetChange()
    }

    override fun funcDidLoadInviteInfoFailed(
        func: OrgInviteFuc?,
        code: String?,
        reason: String?,
    ) {
        // A failure only logs, and mOrgInviteObject keeps whatever it held before.
        EventLogger.log(TAG, "funcDidLoadInviteInfoFailed... code:${code}reason: $reason")
    }

    /**
     * Role 1 passes, and role 2 passes only when canSubAdminSetBoss is true; null or any other
     * role fails. A passing role still needs MVP entries unshielded. Example: role 2 with the
     * switch off gives false.
     */
    private fun showSetBossEntry(): Boolean =
        if (role == null || (role != 1 && (role != 2 || !(UserFeatureSwitch.canSubAdminSetBoss())))) {
            false
        } else {
            !mShieldMvpEntry
        }

    private fun showSetRoleEntry(): Boolean = mIsOrgNationCN && !mShieldMvpEntry

    /**
     * Debug mode always shows the entry; otherwise the feature toggle must be on and the org must
     * be a village org.
     */
    private fun showVillageContactEntry(): Boolean {
        if (Doraemon
                .getRunningMode() == Doraemon.MODE_DEBUG
        ) {
            return true
        }
        return if (!FeatureToggle.isEnabled(
                "village_contact_entry_android",
            )
        ) {
            false
        } else {
            VillageContactManager.getInstance()
            VillageContactManager.isVillageOrg(
                orgId ?: 0L,
            )
        }
    }

    /**
     * True only when the org checks as CN and MVP entries are not shielded.
     */
    private fun showOrgAssociateEntry(): Boolean {
        if (!UserUtils
                .isOrgNationCN(orgId ?: 0L)
        ) {
            return false
        }
        return mIsOrgNationCN && !mShieldMvpEntry
    }

    /**
     * Debug running mode forces the entry on even for non-education orgs.
     */
    private fun showEduContactEntry(): Boolean =
        isEducationOrgEnableContacts(orgId) || Doraemon
            .getRunningMode() == Doraemon.MODE_DEBUG

    /**
     * Follows the current profile to this org's employee record and its settings, and any null
     * along that chain returns false. With settings present, corpId must be non-empty and
     * canEnableEduIndustry true.
     */
    private fun isEducationOrgEnableContacts(orgId: Long?): Boolean {
        val engine = UserEngineInterface.getInterfaceImpl()
        return OrgManageHelper.findOrgEmployee(
            engine.getCurrentUserProfile(),
            orgId ?: 0L,
        )?.orgDetail?.settingsObject
            ?.let { settings ->
                !TextUtils.isEmpty(corpId) && settings.canEnableEduIndustry
            } ?: return false
    }

    private fun showMyCustomerEntry(): Boolean = !mShieldMvpEntry

    private fun showBatchAddEmpEntry(): Boolean = mIsOrgNationCN && !mShieldMvpEntry

    private fun showEmpUsageData(): Boolean = !mShieldMvpEntry

    /**
     * Both unionOrgSetting and showUnionOrgManagement must be true; a null info or permission
     * object gives false.
     */
    private fun enableUnionOrgSetting(info: OrgManageInfoObject?): Boolean =
        (info?.mOrgAdminPermissionObject?.unionOrgSetting == true) && info.showUnionOrgManagement

    /**
     * Role 1 is always enabled; other roles follow mExtContactSetting, with missing manage info or
     * a missing permission object giving false.
     */
    private fun enableMyCustomer(): Boolean =
        if (role == 1) {
            true
        } else {
            getMOrgManageInfoObject()?.let { infoObject ->
                infoObject.mOrgAdminPermissionObject?.let { adminPermissionObject ->
                    adminPermissionObject.mExtContactSetting
                }
            } ?: false
        }

    companion object {
        const val TAG = "ManageContactPlugin"
    }
}
