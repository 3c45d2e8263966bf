package com.alibaba.android.user.contact.orgmanager

import android.os.Bundle
import android.widget.LinearLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.user.UserBaseActivity
import com.alibaba.android.user.contact.orgmanager.plugin.InvitePlugin
import com.alibaba.android.user.contact.orgmanager.plugin.ManageContactPlugin
import com.alibaba.android.user.contact.orgmanager.plugin.OrgManageSessionPlugin
import com.alibaba.android.user.contact.tags.OrgTagObject
import com.alibaba.android.user.orgauth.AutoLineLayoutV2
import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel
import com.alibaba.android.user.settings.dingtalkx.framework.widget.BaseRecyclerViewAdapter
import unnamed.OrgManageHelper
import unnamed.OrgManageStatusTracker
import unnamed.OrgTagViewBuilder
import unnamed.R

/**
 * The org-management page (extra "org_id"; no page of this commit links it): the org's badges, then its sections, each a session plugin,
 * listed one cube a row. The signed-in user's employee record of the org gives the role, corp id and name; the main administrator
 * (role 1) gets the invite section, others add members from the contact section.
 */
class OrgManageActivity : UserBaseActivity() {
    lateinit var plugins: List<OrgManageSessionPlugin>
    lateinit var statusTracker: OrgManageStatusTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.dt_org_manage_title)
        val orgId = intent.getLongExtra("org_id", 0L)
        val authLevel = intent.getIntExtra("key_org_auth_level", 0)
        val isEcologicalOrg = intent.getBooleanExtra("is_ecological_org", false)
        val profile = UserEngineInterface.getInstance().getCurrentUserProfile()
        val employee = OrgManageHelper.findOrgEmployee(profile, orgId)
        val role = employee?.role
        statusTracker = OrgManageStatusTracker(this, orgId, employee?.orgName, -1L, authLevel, role)
        val inviteEnable = role == 1
        plugins = listOfNotNull(
            if (inviteEnable) InvitePlugin(this, orgId, isEcologicalOrg) else null,
            ManageContactPlugin(orgId, employee?.corpId, role, authLevel, inviteEnable, isEcologicalOrg),
        )
        val adapter = object : BaseRecyclerViewAdapter() {
            override fun loadCubes(): List<CubeModel> =
                plugins.flatMap { listOfNotNull(it.sessionTitleModel) + it.cubeData + listOfNotNull(it.sessionMoreModel) }
        }
        plugins.forEach { it.onAttached(adapter) }
        val tags = AutoLineLayoutV2(this)
        OrgTagViewBuilder().attachTags(tags, OrgTagObject().apply {
            scene = OrgTagObject.BizScene.SCENE_ORG_MANAGER
            this.orgId = orgId
            corpId = employee?.corpId
            this.authLevel = authLevel
            isEcological = isEcologicalOrg
            // The user's first org is the main one.
            isMainOrg = employee != null && employee.orgId == profile?.orgEmployees?.firstOrNull()?.orgId
        })
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        page.addView(tags)
        page.addView(list)
        setContentView(page)
        adapter.notifyDataSetChanged()
    }
}
