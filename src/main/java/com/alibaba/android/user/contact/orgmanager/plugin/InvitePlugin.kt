/*
 * Builds the invite section of an organization management screen from invite info that is loaded
 * asynchronously. The constructor asks OrgInviteFuc to load this org's invite info, and the result
 * comes back through funcDidLoadInviteInfo. That callback stores the object, fills the shared
 * InviteShareHelper with normal and red-packet share content, and calls notifyDataSetChange so
 * getCubeData is rebuilt from the new state. onAttached registers a local broadcast receiver that
 * repeats the load whenever invite status changes. The more button either opens a web page or
 * starts the add-member flow.
 */
package com.alibaba.android.user.contact.orgmanager.plugin

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.user.contact.activities.OrgInviteFuc
import com.alibaba.android.user.contact.utils.UserUtils
import com.alibaba.android.user.model.OrgInviteObject
import com.alibaba.android.user.settings.dingtalkx.framework.model.CubeModel
import com.alibaba.android.user.settings.dingtalkx.framework.widget.BaseRecyclerViewAdapter
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface
import com.alibaba.laiwang.tide.share.business.ShareInfo

import unnamed.AddressBookInviteItem
import unnamed.R
import unnamed.InAppInviteItem
import unnamed.DisplayUtils
import unnamed.EventLogger
import unnamed.InviteHelper
import unnamed.InviteInfoUtils
import unnamed.InviteShareHelper
import unnamed.OrgManageHelper
import unnamed.OrgMobileInviteAction
import unnamed.ResourceHelper
import unnamed.SpmTracker
import unnamed.StringUtils2
import unnamed.WeChatInviteItem

/**
 * Until the first successful callback mOrgInviteObject is null, so a getCubeData call made earlier
 * leaves out the WeChat and in-app entries.
 */
class InvitePlugin(
    val mActivity: Activity,
    val orgId: Long?,
    val isEcologicalOrg: Boolean,
) : OrgManageSessionPlugin(),
    OrgInviteFuc.OrgInviteFuncListener {
    /**
     * The WeChat and in-app items built in getCubeData are given this one instance, which
     * funcDidLoadInviteInfo later fills with share content.
     */
    private val inviteShareMember = InviteShareHelper()
    private var mOrgInviteObject: OrgInviteObject? = null
    private val mInviteViaContactAction: InviteHelper

    init {
        mInviteViaContactAction = InviteHelper(mActivity, orgId)
        val inviteFuc = OrgInviteFuc(this)
        // A null orgId is sent as 0L; the outcome arrives in funcDidLoadInviteInfo or
        // funcDidLoadInviteInfoFailed.
        inviteFuc.loadInviteInfo(orgId ?: 0L)
    }

    override fun onAttached(adapter: BaseRecyclerViewAdapter) {
        super.onAttached(adapter)
        val teamChangeReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context?,
                    intent: Intent?,
                ) {
                    // Only this action triggers a reload, and each matching broadcast creates a
                    // fresh OrgInviteFuc with this plugin as listener.
                    if ("action_team_invite_status_change" == intent?.action) {
                        val inviteFuc = OrgInviteFuc(this@InvitePlugin)
                        inviteFuc.loadInviteInfo(orgId ?: 0L)
                    }
                }
            }
        SpmTracker.getBroadcastHelper().registerLocalReceiver(
            teamChangeReceiver,
            mActivity,
            IntentFilter("action_team_invite_status_change"),
        )
    }

    override fun getCubeData(): List<CubeModel> {
        val data = mutableListOf<CubeModel>()

        // The WeChat entry needs loaded info, its toggle on and sharing not restricted; the
        // isRedPacketInvite result becomes the item's first argument.
        if (mOrgInviteObject != null && mOrgInviteObject!!.toggle && !UserUtils.isShareRestricted()) {
            val hasInvitePermission = InviteInfoUtils.isRedPacketInvite(mOrgInviteObject!!)
            data.add(ResourceHelper.buildCube(WeChatInviteItem(hasInvitePermission, inviteShareMember)))
        }

        if (DisplayUtils.isMobileInviteEnabled()) {
            data.add(ResourceHelper.buildCube(OrgMobileInviteAction(orgId)))
        }

        // A null object yields null here, which is not equal to true, so the in-app entry is
        // skipped until info arrives.
        if (mOrgInviteObject?.toggle == true) {
            data.add(ResourceHelper.buildCube(InAppInviteItem(inviteShareMember)))
        }

        // Added unconditionally and last. Example: toggle on, sharing allowed, mobile invite off
        // gives WeChat, in-app, address book.
        data.add(ResourceHelper.buildCube(AddressBookInviteItem(mInviteViaContactAction)))

        return data
    }

    override fun funcDidLoadInviteInfo(
        func: OrgInviteFuc?,
        info: OrgInviteObject?,
        from: OrgInviteFuc.LoadFrom?,
    ) {
        // Stored even when null, so a null result removes the toggle-dependent entries on the next
        // rebuild.
        mOrgInviteObject = info
        if (info != null) {
            /* 组织信息分享的分享内容对象 */
            val inviteInfo = ShareInfo()
            val avatar = info.url
            // When the org has no url, a fixed image address is used instead, and whichever value
            // is chosen is what buildInviteLink receives.
            val inPartnerLogo = if (StringUtils2.isEmpty(avatar)) "https://gw.alicdn.com/tps/TB1u3jCMXXXXXcuXpXXXXXXXXXX-200-200.png" else avatar
            inviteInfo.setTitle(info.title)
            inviteInfo.setContent(info.msg)
            inviteInfo.setLinkUrl(InviteInfoUtils.buildInviteLink(inPartnerLogo))
            inviteShareMember.shareInfo = inviteInfo
            inviteShareMember.shareInfo.setPictureUrl("https://gw.alicdn.com/tfs/TB1h7EVr4GYBuNjy0FnXXX5lpXa-222-320.png")
            inviteShareMember.shareInfo.setShareKey("invite_share_click")
            // For red-packet invites the link prefers antWxRedPacketInviteUrl and falls back to
            // redPacketInviteUrl only when that one is empty.
            if (InviteInfoUtils.isRedPacketInvite(info)) {
                inviteShareMember.redPacketShareInfo.setTitle(info.redPacketTitle)
                inviteShareMember.redPacketShareInfo.setContent(info.redPacketContent)
                if (!TextUtils.isEmpty(info.antWxRedPacketInviteUrl)) {
                    inviteShareMember.redPacketShareInfo.setLinkUrl(info.antWxRedPacketInviteUrl)
                } else {
                    inviteShareMember.redPacketShareInfo.setLinkUrl(info.redPacketInviteUrl)
                }
                inviteShareMember.redPacketShareInfo.setPictureUrl("https://gw.alicdn.com/tfs/TB1h7EVr4GYBuNjy0FnXXX5lpXa-222-320.png")
                inviteShareMember.redPacketShareInfo.setShareKey("invite_share_click")
            } else {
                // Without red packets the red-packet slot is given the normal share info, so both
                // share paths carry the same content.
                inviteShareMember.redPacketShareInfo = inviteShareMember.shareInfo
            }
        } else {
            EventLogger.log(TAG, "OrgInviteObject is null")
        }
        // Runs on both branches, so the section redraws after every completed load, including a
        // null one.
        notifyDataSetChange()
    }

    override fun funcDidLoadInviteInfoFailed(
        func: OrgInviteFuc?,
        code: String?,
        reason: String?,
    ) {
        // A failure only logs; mOrgInviteObject keeps its previous value, so the entries shown do
        // not change.
        EventLogger.log(TAG, "funcDidLoadInviteInfoFailed... code:${code}reason: $reason")
    }

    override fun getSessionTitleModel(): CubeModel =
        ResourceHelper.buildCube {
            title(ResourceHelper.getString(R.string.dt_contact_team_create_add_member))
        }

    /**
     * The click handler returns true on every path. A non-ecological org with no employee record
     * for this user in the org gets the click logged but nothing opened.
     */
    override fun getSessionMoreModel(): CubeModel =
        ResourceHelper.buildCube {
            onClick =
                { view ->
                    if (isEcologicalOrg) {
                        val url =
                            String.format("https://h5.dingtalk.com/ecologicalOrg/index.html?unionOrgId=%s#/invite", orgId?.toString())
                        WebViewInterface.getInterfaceImpl().openUrl(view?.context, url, null)
                    } else {
                        SpmTracker.getTracker().uploadClickPropsWithSpmD(view, "AddMemberMore", null, "AddMemberMore")
                        val employees =
                            UserEngineInterface.getInterfaceImpl().getCurrentUserProfile()?.orgEmployees
                        val orgEmployee =
                            UserUtils.findOrgEmployee(employees, orgId ?: 0L)
                        if (orgEmployee != null) {
                            OrgManageHelper.openAddMember(
                                view?.context,
                                orgEmployee.orgId,
                                -1,
                                "contactOrgManage",
                                9999,
                                "contact-orgManage-add",
                                null,
                                false,
                            )
                        }
                    }
                    true
                }
        }

    companion object {
        const val TAG = "InvitePlugin"
    }
}
