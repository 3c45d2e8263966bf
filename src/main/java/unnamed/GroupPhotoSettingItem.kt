/*
 * A group-photo entry in the settings list, shown to a host once the member count reaches a
 * configured minimum. Its status text reflects the GroupPhotoManager state (shooting or finished).
 * A tap is refused when another tap is still pending or when there are more members than the
 * configured maximum. Otherwise it opens the photo page, hides the red dot for good, and, if the
 * manager is still in Init, first queries the last group photo and then goes on to
 * startGroupPhoto. Between resume and pause it listens to member changes and manager state
 * changes, and it reopens the page whenever shooting starts.
 */
package unnamed

import android.view.View
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.confrpc.RpcHelper
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager
import com.alibaba.android.teleconf.mozi.setting.OnSettingItemClickListener
import com.alibaba.android.teleconf.mozi.setting.SettingItemId
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoAppI
import com.alibaba.android.teleconf.sdk.idl.MoziQueryLastGroupPhotoModel
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class GroupPhotoSettingItem : BaseSettingItem(), IConfSession.MemberListener, GroupPhotoManager.OnGroupPhotoStateChangeListener {
    /**
     * Kept for startGroupPhoto, which passes the click on to the hosting fragment.
     */
    private var initContext: AbstractTeleConfView.InitContext? = null
    /**
     * Parsed once, on first use, from the remote "conf" config string; a missing or non-numeric
     * "min" or "max" keeps the GroupPhotoConfig default. A negative min is raised to 0, so
     * "min=-3" becomes 0, while max is taken as given.
     */
    private val groupConfig: GroupPhotoConfig by lazy {
        val configMap = ConfigReader.parseMap(
            GaeaConfigInterface.getString(
                GaeaConfigInterface.getInstance(), "conf", "enable_conf_group_photo_config_android", ""
            )
        )
        val groupPhotoConfig = GroupPhotoConfig()
        configMap["min"]?.let { minStr ->
            minStr.toIntOrNull()?.let { min ->
                groupPhotoConfig.min = Math.max(0, min)
            }
        }
        configMap["max"]?.let { maxStr ->
            maxStr.toIntOrNull()?.let { max ->
                groupPhotoConfig.max = Math.min(max, Int.MAX_VALUE)
            }
        }
        groupPhotoConfig
    }

    /**
     * Resolved with the session present at first access and cached for the life of this item.
     */
    private val groupPhotoManager: GroupPhotoManager? by lazy {
        GroupPhotoManager.getInstance(confSession)
    }
    /**
     * Set false by an accepted tap and back to true only in startGroupPhoto; until then, further
     * taps show the "too frequently" notice.
     */
    private var clickEnabled = true

    override fun initView(initContext: AbstractTeleConfView.InitContext) {
        super.initView(initContext)
        this.initContext = initContext

        // 设置图标
        iconText.text = ScaleUtils.getString(R.string.icon_camera)

        // 设置标题
        titleText.text = ScaleUtils.getString(R.string.dt_conf_group_photo_title)

        // 默认隐藏状态文本
        statusText.visibility = View.GONE

        // 未点击过时显示红点
        if (LocalStorage.getBoolean("hide_group_photo_red_dot", false)) {
            redDot.visibility = View.GONE
        } else {
            redDot.visibility = View.VISIBLE
        }

        clickView.setOnClickListener {
            if (!clickEnabled) {
                NotifyManager.getInstance().commonNotify(ScaleUtils.getString(R.string.dt_base_click_too_frequently))
            } else if (ConfMemberUtils.countMembers(initContext.confSession) > getPhotoConfig().max) {
                val tips = activity?.getString(R.string.dt_conf_group_photo_exceeds_member_count_limit_hint, getPhotoConfig().max.toString())
                tips?.let {
                    NotifyManager.getInstance().commonNotify(it)
                }
            } else {
                // Disabled before any asynchronous query starts, so taps made while it runs are
                // refused.
                clickEnabled = false
                openGroupPhotoPage()
                hideRedDot()

                // From any state other than Init, the tap goes straight to startGroupPhoto.
                if (GroupPhotoManager.State.Init == getGroupPhotoManager()?.state) {
                    val manager = getGroupPhotoManager()!!
                    val abortFunc = Runnable {
                        startGroupPhoto()
                    }
                    // 先查询上一次的合影结果，查询结束后再继续
                    if (manager.state == GroupPhotoManager.State.Init && !manager.queryingLastPhoto) {
                        // Set before the request, so the query is not sent again while it is
                        // still running.
                        manager.queryingLastPhoto = true
                        val groupPhotoApi = ServiceLocator.get(MoziGroupPhotoAppI::class.java)
                        val model = MoziQueryLastGroupPhotoModel()
                        model.requestId = RpcHelper.generateRequestIdV3()
                        model.conferenceId = manager.mConfSession.confId
                        model.photographerId = manager.mConfSession.self.uid
                        groupPhotoApi.queryLastGroupPhoto(model, GroupPhotoManager.LastGroupPhotoCallback(manager, abortFunc))
                    } else {
                        abortFunc.run()
                    }
                } else {
                    startGroupPhoto()
                }
            }
        }
    }

    private fun getPhotoConfig(): GroupPhotoConfig {
        return groupConfig;
    }

    // Its own JVM name: the lazy property's getter already takes getGroupPhotoManager.
    @JvmName("groupPhotoManagerOrNull")
    private fun getGroupPhotoManager(): GroupPhotoManager? {
        return groupPhotoManager;
    }

    /**
     * Needs both an activity and a manager; if either is null, nothing opens.
     */
    private fun openGroupPhotoPage(): Unit {
        activity?.let {
            getGroupPhotoManager()?.let { it1 ->
                GroupPhotoNavigator.navFlutterPage(
                    it,
                    it1
                )
            }
        }
    }

    override fun resume(resumeContext: IResumeContext) {
        super.resume(resumeContext)
        updateVisibility()
        confSession?.addMemberListener(this)
        getGroupPhotoManager()?.addStateChangeListener(this)
    }

    /**
     * Listeners are removed before super.pause, the reverse of the order used in resume.
     */
    override fun pause(pauseContext: IPauseContext) {
        getGroupPhotoManager()?.removeStateChangeListener(this)
        confSession?.removeMemberListener(this)
        super.pause(pauseContext)
    }

    private fun updateVisibility() {
        confSession?.let {
            it.self?.run {
                // Both conditions are needed: a non-host, or a host with min 3 and only 2 members,
                // falls through and the entry is hidden.
                if (isHost(true) && ConfMemberUtils.countMembers(it) >= getPhotoConfig().min) {
                    when (getGroupPhotoManager()?.state) {
                        GroupPhotoManager.State.Shooting -> {
                            statusText.text = ScaleUtils.getString(R.string.dt_conf_group_photo_status_processing)
                            statusText.visibility = View.VISIBLE
                        }

                        GroupPhotoManager.State.Success -> {
                            statusText.text = ScaleUtils.getString(R.string.dt_conf_group_photo_status_finished)
                            statusText.visibility = View.VISIBLE
                        }

                        else -> {
                            statusText.visibility = View.GONE
                        }
                    }
                    clickView.visibility = View.VISIBLE
                    // Returning here skips the hiding step at the end of the method.
                    return
                }
            }
        }

        // 未满足条件，隐藏条目
        clickView.visibility = View.GONE
    }

    override fun onGroupPhotoStateChange(oldState: GroupPhotoManager.State, nowState: GroupPhotoManager.State) {
        updateVisibility()

        // The page opens on any move into Shooting, including one that this item's tap did not
        // start.
        if (GroupPhotoManager.State.Shooting == nowState) {
            openGroupPhotoPage()
        }
    }

    override fun onMemberAdd(member: ConfMember?) {
        updateVisibility()
    }

    override fun onMemberRemove(member: ConfMember?) {
        updateVisibility()
    }

    override fun onMemberStateChange(change: ConfMember.MemberStateEvent?) {
        // Attendance changes of any member affect the count; role changes matter only for the
        // user's own host check.
        if (change?.stateType == ConfMember.StateType.Attend || (change?.member?.isSelf == true && change?.stateType == ConfMember.StateType.Role)) {
            updateVisibility()
        }
    }

    private fun hideRedDot() {
        redDot.visibility = View.GONE
        LocalStorage.putBoolean("hide_group_photo_red_dot", true)
    }

    private fun startGroupPhoto(): Unit {
        // A new photo starts only from Empty or Failed; in other states the tap only re-enables
        // clicks and notifies the fragment.
        if (GroupPhotoManager.State.Empty == getGroupPhotoManager()?.state
            || GroupPhotoManager.State.Failed == getGroupPhotoManager()?.state
        ) {
            // start to take photo
            getGroupPhotoManager()?.startGroupPhoto()
        }

        clickEnabled = true
        (initContext?.fragment as? OnSettingItemClickListener)?.onSettingItemClick(SettingItemId.GroupPhoto)
    }

    companion object
}
