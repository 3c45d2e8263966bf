/*
 * Shows a one-off tooltip suggesting member auto-mute, anchored to a view, once the conference is
 * large enough. create() stores the session and anchor. show() checks the gates, then builds a new
 * ShareGuideController or reuses the current one. A one-shot PreDraw callback stores that
 * controller in guider only if it reports being attached. show() also registers the presenter as a
 * member listener, so every member join runs show() again; clicks, close, dismiss() and destroy()
 * all release through dismissGuide().
 */
package unnamed

import android.content.Context
import android.view.View
import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.guide.TeleNewerGuidePresenter
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup

/**
 * 自动静音的新人引导
 */
class AutoMuteGuidePresenter : IConfSession.MemberListener, TeleNewerGuidePresenter {
    private var anchorView: View? = null
    private var session: IConfSession? = null
    /**
     * Assigned only by AutoMuteAttachRunnable and cleared by dismissGuide(); its GUIDE_TYPE entry
     * decides whether show() reuses it.
     */
    private var guider: ShareGuideController? = null

    override fun create(confSession: IConfSession?, anchorView: View?) {
        session = confSession
        this.anchorView = anchorView
    }

    override fun destroy() {
        dismissGuide(false)
        session?.removeMemberListener(this)
    }

    override fun show() {
        var newGuider: ShareGuideController? = null

        // The elvis binds tighter than &&, so this reads (property ?: true) && the rest: a missing
        // ENABLE_CONF_AUTO_MUTE value counts as enabled.
        val show = session?.sessionConfig?.getProperty(SessionConfig.GrayKey.ENABLE_CONF_AUTO_MUTE)?:true
                && !GuideRestrictions.isBlocked()
                && ConfUtils.isGuideAllowed(session, false)
                && (if (DeviceProfile.isAutoMuteGuideEnabled()) {
            // The count must be strictly above the threshold, so 7 members pass and 6 do not; on
            // the fallback path a null session or list counts as 0.
            ConfMemberUtils.countMembers(session) > SHOW_AUTO_MUTE_MEMBER_COUNT_THRESHOLD
        } else {
            (session?.getMemberList(null)?.size ?: 0) > SHOW_AUTO_MUTE_MEMBER_COUNT_THRESHOLD
        })
                && let {
            // let runs on the presenter itself and counts the GuideConstants keys that
            // localExtension marks true; with the limit of 2, the tip shows only while zero or one
            // are set.
            var newbieCount = 0
            for (guideType in GuideConstants.keys) {
                if (session?.localExtension?.get(guideType) == true) {
                    newbieCount++
                }
            }
            newbieCount < MAX_SHOW_COUNT_FOR_ONE_FEATURE
        }

        if (show) {
            // A null guider, or one not tagged 1, yields something other than 1, so a fresh popup
            // is built; only a guider tagged as the mute guide is reused.
            if (guider?.get(GUIDE_TYPE) as? Int != GUIDER_TYPE_MUTE) {
                anchorView?.let { v ->
                    val popup = AutoMuteTipPopup(v, v.context).apply {
                        setText(AppContextHolder.getString(R.string.dt_conf_set_member_auto_mute))
                        setAnchorView(v)
                        setGravity(0)
                        setOnTipClickListener(AutoMuteClickListener(this@AutoMuteGuidePresenter, v))
                        setOffsetY(-DisplayUtils.dpToPx(v.context, SHOW_AUTO_MUTE_TIP_OFFSET_Y))                                    // 距离anchor的偏移量
                        setArrowOffsetX(-DisplayUtils.dpToPx(v.context, SHOW_AUTO_MUTE_TIP_POINT_OFFSET_X))   // 箭头的偏移量，调整箭头指向的水平偏移量。
                        setMarginX(DisplayUtils.dpToPx(v.context, SHOW_AUTO_MUTE_TIP_MARGIN_X))        // 距离左右侧边缘的水平偏移量
                        setOnCloseListener(AutoMuteCloseListener(this@AutoMuteGuidePresenter, v))
                    }

                    // The GUIDE_TYPE tag put here is what the reuse check above reads on a later
                    // show().
                    newGuider = GuideManager.builder.create(v.context)
                        .attach(popup, 104, AUTO_MUTE_GUIDE_KEY, ConfGuiderShowStrategy(session))
                        .apply { put(GUIDE_TYPE, GUIDER_TYPE_MUTE) }
                }
            } else {
                // 复用已有的引导, 重新设置锚点
                guider?.let {  g ->
                    newGuider = g
                    g.popup?.setAnchorView(anchorView)
                }
            }
        }

        // 绘制前引导已挂载时, 才保存到 presenter
        newGuider?.let { guide ->
            anchorView?.let { v ->
                PreDrawUtils.addOneShotListener(v, AutoMuteAttachRunnable(v, guide, this))
            }
        }
        // Registered even when the gates fail, so a later member join re-checks the member count.
        session?.addMemberListener(this)
    }

    override fun dismiss(needExpose: Boolean) {
        dismissGuide(needExpose)
    }

    /**
     * Hides only when exposure is wanted and the tip is visible, but always releases. The guider
     * field is cleared after release.
     */
    private fun dismissGuide(needExpose: Boolean) {
        guider?.let { g ->
            if (needExpose && g.isShown) {
                g.hide()
            }
            g.release()
        }
        // Cleared after release, so the next show() finds no tagged guider and builds a new popup.
        guider = null
    }

    override fun onMemberAdd(member: ConfMember?) {
        show()
    }

    override fun onMemberRemove(member: ConfMember?) {}

    override fun onMemberStateChange(state: ConfMember.MemberStateEvent?) {}

    private class AutoMuteClickListener(
        private val presenter: AutoMuteGuidePresenter,
        private val anchor: View
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Click and close both dismiss with exposure requested, so a visible tip is hidden
            // before release.
            presenter.dismissGuide(true)
        }
    }

    private class AutoMuteCloseListener(
        private val presenter: AutoMuteGuidePresenter,
        private val anchor: View
    ) : TeleToolTipPopup.OnCloseListener {
        override fun onClose() {
            presenter.dismissGuide(true)
        }
    }

    private class AutoMuteTipPopup(
        private val anchor: View?,
        context: Context?
    ) : TeleToolTipPopup(context) {

    }

    private class AutoMuteAttachRunnable(
        private val anchor: View,
        private val guide: ShareGuideController,
        private val presenter: AutoMuteGuidePresenter
    ) : Runnable {
        override fun run() {
            // A guide that is not attached is not kept, and guider keeps its previous value.
            if (guide.isAttached()) {
                presenter.guider = guide
            }
        }
    }

    private companion object {
        private const val GUIDE_TYPE = "auto_mute_guide_type"
        private const val GUIDER_TYPE_MUTE = 1
        private const val AUTO_MUTE_GUIDE_KEY = "conf_auto_mute_tips"
        private const val SHOW_AUTO_MUTE_MEMBER_COUNT_THRESHOLD = 6
        private const val MAX_SHOW_COUNT_FOR_ONE_FEATURE = 2
        /**
         * The three dp values are converted with DisplayUtils.dpToPx; the Y offset and arrow
         * offset are applied negated.
         */
        private const val SHOW_AUTO_MUTE_TIP_OFFSET_Y = 8f
        private const val SHOW_AUTO_MUTE_TIP_POINT_OFFSET_X = 16f
        private const val SHOW_AUTO_MUTE_TIP_MARGIN_X = 16f
    }
}
