/*
 * Builds the portal screen and wires its floating button to start a new offline recording. On
 * initViews it puts the title fragment and, when the org switch is on, an org info fragment into
 * their child containers, and dims the button when FAB style is on but recording is not allowed. A
 * click that is not blocked sets up a RecordQueryHelper whose notExist callback starts the
 * recording, then runs the query. The bottom guide is shown once per install, using a boolean in
 * LocalStorage.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.view.View
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.list.guide.FlashMinutesListGuideBottomContainerFragment
import com.alibaba.dingtalk.flashminutes.list.h5.platform.FlashMinutesWorkPlatformTitleFragment
import com.alibaba.dingtalk.flashminutes.offline.IFlashMinutesQueryRecord

import unnamed.DisplayUtils
import unnamed.LocalStorage
import unnamed.AppContextHolder
import unnamed.R
import unnamed.FlashMinutesOrgManager
import unnamed.RecordQueryHelper
import unnamed.FlashMinutesTracker
import unnamed.FlashMinutesRecordPermission
import unnamed.FlashMinutesTitleHelper
import unnamed.FlashMinutesSwitch
import unnamed.FlashMinutesLog
import unnamed.PairFactory
import unnamed.MapFactory

class FlashMinutesPortalFragment : FlashMinutesPortalBaseFragment() {
    override fun isActive(): Boolean {
        // The screen counts as active only while its hosting activity is alive.
        return DisplayUtils.isActivityAlive(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.flash_minutes_portal_list_layout
    }

    override fun initViews() {
        super.initViews()
        // Replace, not add, so running initViews again swaps the title fragment instead of
        // stacking a second one; commitAllowingStateLoss lets the transaction go through even
        // after state has been saved.
        this.childFragmentManager.beginTransaction().replace(R.id.title_container, FlashMinutesWorkPlatformTitleFragment()).commitAllowingStateLoss()
        if (FlashMinutesSwitch.isFabStyleEnabled()) {
            if (!FlashMinutesRecordPermission.canRecord()) {
                val color = AppContextHolder.getColor(R.color.ui_common_theme_bg_color_alpha_40)
                val dtFloatingActionButton = floatingButton
                // All three colour arguments get the same 40%-alpha theme colour, so the button
                // looks disabled in every state; this is only visual, because clicks are checked
                // separately against isRecordBlocked.
                dtFloatingActionButton?.setColors(color, color, color)
            }
        }
        if (FlashMinutesSwitch.isOrgEnabled()) {
            this.childFragmentManager.beginTransaction().replace(R.id.org_info_container, FlashMinutesWorkOrgInfoFragment()).commitAllowingStateLoss()
        }
        val dtFloatingActionButton = floatingButton
        dtFloatingActionButton?.setOnClickListener(View.OnClickListener {
            if (!FlashMinutesRecordPermission.isRecordBlocked()) {
                FlashMinutesLog.info("FlashMinutesPortalBaseFragment", "create record")
                if (recordQueryHelper == null) {
                    // The helper is created lazily and kept across clicks, but queryRecord is
                    // reassigned on every click, so the newest callback replaces the previous one.
                    recordQueryHelper = RecordQueryHelper()
                }
                recordQueryHelper?.queryRecord = object : IFlashMinutesQueryRecord {
                    override fun notExist()  {
                        FlashMinutesLog.info("FlashMinutesPortalBaseFragment", "start record")
                        val bizTitle = FlashMinutesTitleHelper.defaultTitle()
                        val corpId = FlashMinutesOrgManager.getInstance().corpId
                        // The recording is tagged with the offline biz type, the current user's
                        // uid as bizOrder, a default title and the currently selected corpId.
                        FlashMinutesInterface.getInstance().startRecord(context, MapFactory.of(
                                PairFactory.of("bizType", OfflineFlashMinutesBizType.OfflineFlashMinutes.type.toString()),
                                PairFactory.of("bizOrder", UserEngineInterface.getInterfaceImpl().getCurrentUid().toString()),
                                PairFactory.of("title", bizTitle),
                                PairFactory.of("corpId", corpId)
                        ))
                    }
                }
                // query runs only after queryRecord is set, so the notExist callback is already in
                // place when the helper reports back.
                recordQueryHelper?.query()
                // Tracked on every unblocked click, whatever the query result.
                FlashMinutesTracker.track("startRecord")
            }
        })
        if (!LocalStorage.getBoolean("pref_key_flash_minutes_guide", false)) {
            val guideFragment = FlashMinutesListGuideBottomContainerFragment()
            guideFragment.show(activity?.supportFragmentManager, "FlashMinutesListGuideBottomContainerFragment")
            // The flag is written right after show, so the guide will not appear again even if the
            // user closes it at once.
            LocalStorage.putBoolean("pref_key_flash_minutes_guide", true)
        }
    }
}
