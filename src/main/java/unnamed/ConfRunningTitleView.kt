/*
 * Drives the title bar of a running video conference. It shows the conference title, an
 * elapsed-time label, and either a member count (older layout) or recording and live status tags
 * (V3 layout), chosen once by useV3Layout. init must run first to bind the session and look up
 * views. resume then starts a one-second ticker on a main-thread handler and registers member,
 * recording and live listeners, which pause removes again. Tapping the title opens the conference
 * info sheet and flips the arrow, while showShareGuide anchors a guide tooltip to that arrow.
 */
package unnamed

import android.app.Activity
import android.arch.lifecycle.GenericLifecycleObserver
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.os.Handler
import android.os.Looper
import android.support.v4.app.Fragment
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.live.ConfLiveService
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.mozi.panel.title.IMoziTitleFragmentClick
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup
import com.alibaba.doraemon.Doraemon

class ConfRunningTitleView : AbstractTeleConfView(), IConfSession.MemberListener, ISuspendable {

    private var session: IConfSession? = null

    private lateinit var titleView: TextView
    private lateinit var arrowView: TextView
    private lateinit var durationView: TextView
    private lateinit var memberCountView: TextView
    private lateinit var memberCountGroup: View
    /**
     * Null until showShareGuide first builds it; the tooltip helpers do nothing while it is null.
     */
    private var shareGuideTips: ShareGuideController? = null

    private var textPadding: Int = 0
    /**
     * Current label width in pixels. It only ever grows, so the label never shrinks back when the
     * text gets shorter.
     */
    private var durationWidth: Int = 0
    /**
     * Lets the debug title marker be decided at most once, on the first attend event seen while
     * the conference is running.
     */
    private var largeConfTagPending = true
    /**
     * The flag is read once, on the first resume or pause in the V3 layout.
     */
    private val liveEnabled by lazy { DeviceProfile.isLiveTagEnabled() }
    private lateinit var statusTagContainer: LinearLayout
    override fun init(initContext: AbstractTeleConfView.InitContext) {
        super.init(initContext)
        session = initContext.session
        titleView = rootView.findViewById<TextView>(R.id.conf_running_title)!!
        arrowView = rootView.findViewById<TextView>(R.id.conf_running_arrow)!!
        durationView = rootView.findViewById<TextView>(R.id.conf_duration_text)!!
        textPadding = DisplayUtils.dp2px(rootView.context, 4f)
        // Adds one extra pixel of padding when the device flag is on.
        if (DeviceProfile.isDurationExtraPaddingEnabled()) textPadding++
        durationWidth = DisplayUtils.dp2px(rootView.context, 32f)
        durationView.width = durationWidth
        // Only the views of the chosen branch are initialized. The lateinit member count views
        // exist only in the old layout, and statusTagContainer only in V3, so all later code
        // checks useV3Layout before touching them.
        if (useV3Layout) {
            statusTagContainer = rootView.findViewById<LinearLayout>(R.id.conf_status_tags_container)!!
            val containerView: ViewGroup = statusTagContainer
            recordingTags.mContext = containerView.context
            recordingTags.mContainerView = containerView
            recordingTags.mUseContainer = true
            // Recording tag: animated indicator followed by the recording tip text
            val recordingLayout = LinearLayout(recordingTags.mContext)
            recordingLayout.gravity = Gravity.CENTER_VERTICAL
            recordingLayout.orientation = LinearLayout.HORIZONTAL
            recordingLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            recordingTags.mRecordingAnimatorView = View(recordingTags.mContext).apply {
                background = AppContextHolder.getDrawable(R.drawable.teleconf_bg_cloud_recording)
            }
            val iconSize = LayoutConstants.indicatorSize
            recordingLayout.addView(recordingTags.mRecordingAnimatorView, ViewGroup.LayoutParams(iconSize, iconSize))
            val tipParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tipParams.setMargins(LayoutConstants.textSpacing, 0, 0, 0)
            val tipView = TextView(recordingTags.mContext)
            tipView.text = recordingTags.mContext.getString(R.string.dt_mozi_host_recording_screen_tip)
            tipView.setTextColor(AppContextHolder.getColor(R.color.ui_common_level2_white_text_color))
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            recordingLayout.addView(tipView, tipParams)
            recordingTags.mRecordingView = recordingLayout
            recordingTags.bindSession(session)
            statusTags.session = session
            statusTags.useContainer = true
            statusTags.containerView = statusTagContainer
            statusTags.bindSession(session)
        } else {
            memberCountView = rootView.findViewById<TextView>(R.id.conf_member_count_text)!!
            memberCountGroup = rootView.findViewById<View>(R.id.group_member_count_text)!!
        }

        // If the session has no title, the layout's default text stays.
        session?.confInfo?.title?.let {
            titleView.text = it
        }
        rootView.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                TrackerUtils.trackPageEvent("a21hs.b61281006", "tapTitle", null)
                // Shows the info sheet through titleClickHandler with the caller's fragment
                // manager. The arrow then tracks that fragment's lifecycle, and a showing share
                // guide is dismissed and marked consumed.
                val fragment = titleClickHandler.onClickConfInfo(IMoziTitleFragmentClick.PluginContext().also { it.fragmentManager = initContext.fragmentManager })
                onTitleFragmentShown(fragment)
                updateTooltip(true)
            }
        })
    }

    /**
     * Created on first access. In practice that happens in the V3 branch of init, which fills in
     * its context, container and views before binding the session.
     */
    val recordingTags by lazy { RecordingTagController() }
    private val statusTags by lazy { LiveIndicator() }

    private val titleClickHandler: IMoziTitleFragmentClick = BottomInfoClickHandler()

    /**
     * Bound to the main looper, so the ticker always updates views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Refreshes the elapsed time every second, widening the label when the text grows.
    private val durationTicker: Runnable = object : Runnable {
        override fun run() {
            val txt = ConfUtils.getDurationText(session)
            // Example at density 2: durationWidth starts at 64px and textPadding at 8px. A text
            // measuring 60px needs 68px, so the label widens to 68 and later ticks compare against
            // 68.
            val expectMinWidth = durationView.paint.measureText(txt).toInt() + textPadding
            if (expectMinWidth > durationWidth) {
                durationView.width = expectMinWidth
                durationWidth = expectMinWidth
            }
            durationView.text = txt
            // Reschedules itself each second until pause removes it.
            handler.postDelayed(this, 1000)
        }

    }

    /**
     * Rotates the arrow to 180° over 300ms while the sheet is open, and back to 0° when the
     * fragment reaches ON_DESTROY.
     */
    private fun onTitleFragmentShown(fragment: Fragment) {
        val lifecycleObserver = object : GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    arrowView.animate().rotation(0f).setDuration(300).start()
                }
            }
        }
        fragment.lifecycle.addObserver(lifecycleObserver)


        arrowView.animate().rotation(180f).setDuration(300).start()
    }

    /**
     * Set once at construction. It selects the layout resource and every V3 or old-layout branch
     * below.
     */
    val useV3Layout = DeviceProfile.isTitleInfoV3Enabled()

    override fun getLayoutResId(): Int {
        if (!useV3Layout) {
            return R.layout.teleconf_fragment_mozi_video_conf_running_title_info_v2
        }
        return R.layout.teleconf_fragment_mozi_video_conf_running_title_info_v3
    }

    override fun resume(resumeContext: IResumeContext?) {
        // Removing before posting keeps a single ticker chain even if resume runs twice without a
        // pause.
        handler.removeCallbacks(durationTicker)
        handler.post(durationTicker)
        session?.addMemberListener(this)
        updateMemberCount(session)
        if (useV3Layout) {
            val rt = recordingTags as ISuspendable
            rt.resume(null)
            if (liveEnabled) {
                // If live has already started, the tag is shown right away. statusTags is then
                // registered with both the status manager and ConfLiveService, and pause
                // unregisters it from both.
                val liveStatus = LiveStatusManager.from(statusTags.session)
                if (liveStatus != null) {
                    if (liveStatus.isLiveStarted()) {
                        statusTags.setLiveVisible(true)
                    }
                    liveStatus.addObserver(statusTags)
                }
                statusTags.session?.getAPI(ConfLiveService::class.java)?.addLiveStatusChangeObserver(statusTags)
            }
        }
    }

    override fun pause(pauseContext: IPauseContext?) {
        handler.removeCallbacks(durationTicker)
        session?.removeMemberListener(this)
        // Passes false, so a dismissed guide is marked interrupted only while the hosting activity
        // is finishing. A context that is not an Activity counts as not finishing.
        updateTooltipState(false, (rootView.context as? Activity)?.isFinishing ?: false)
        if (useV3Layout) {
            recordingTags.pause(null)
            if (liveEnabled) {
                LiveStatusManager.from(statusTags.session)?.removeObserver(statusTags)
                statusTags.session?.getAPI(ConfLiveService::class.java)?.removeLiveStatusChangeObserver(statusTags)
            }
        }
    }

    /**
     * Acts only on a guide that is currently showing. It dismisses the guide, then marks it
     * consumed when from is true, or else interrupted when finish is true.
     */
    private fun updateTooltipState(from: Boolean, finish: Boolean) {
        shareGuideTips?.let {
            if (it.isShowing()) {
                it.dismiss()
                if (from) it.markConsumed() else if (finish) it.markInterrupted()
            }
        }
    }
    /**
     * Always passes true as from, so a showing guide is dismissed and marked consumed.
     */
    private fun updateTooltip(from: Boolean) = updateTooltipState(true, from)

    override fun onMemberAdd(member: ConfMember?) {
        updateMemberCount(session)
    }

    override fun onMemberRemove(member: ConfMember?) {
        updateMemberCount(session)
    }

    override fun onMemberStateChange(stateChange: ConfMember.MemberStateEvent?) {
        if (stateChange?.stateType == ConfMember.StateType.Attend) {
            // Debug builds mark large conferences in the title once the conference is running
            if (largeConfTagPending && (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) && session?.state == IConfSession.ConfState.Running) {
                largeConfTagPending = false
                if (session?.isLargeConf() == true) {
                    session?.confInfo?.title?.let {
                        titleView.text = "(大)" + it
                    }
                }
            }
            updateMemberCount(session)
        } else if (stateChange?.stateType == ConfMember.StateType.Recording) {
            if (useV3Layout) {
                // Recording-state events matter only in V3, where the recording tag exists.
                recordingTags.refreshRecordingState()
            }
        }
    }

    private fun updateMemberCount(session: IConfSession?) {
        // The V3 layout has no member count views, so this returns before touching the
        // uninitialized lateinit fields.
        if (useV3Layout) return
        // The count comes from ConfMemberUtils when the V2 flag is on, otherwise from the size of
        // ConfUtils.getMembers. It is refreshed on resume and on every add, remove and attend
        // event.
        if (DeviceProfile.isMemberCountV2Enabled()) {
            memberCountView.text = NumberFormatter.format(ConfMemberUtils.countMembers(session))
        } else {
            memberCountView.text = NumberFormatter.format(ConfUtils.getMembers(session).size)
        }
        // The member count group is visible only for group conferences.
        memberCountGroup.visibility = if (ConfUtils.isGroupConf(session)) View.VISIBLE else View.GONE
    }

    /**
     * Makes the title visible, then shows the share guide anchored to the arrow unless
     * ConfUtils.shouldSkipShareGuide says to skip it. The session must be non-null, or nothing
     * happens.
     */
    fun showShareGuide() {
        rootView.visibility = View.VISIBLE
        val view = arrowView
        session?.let {
            if (!ConfUtils.shouldSkipShareGuide(it)) {
                val tips = shareGuideTips
                // An existing controller with a popup is re-anchored to the arrow. Otherwise a new
                // one is built, replacing any controller whose popup is null.
                if (tips?.popup != null) {
                    tips.popup?.setAnchorView(view)
                } else {
                    // The tooltip sits 8dp from the arrow, and closing it dismisses and consumes
                    // the guide through updateTooltip. Showing is governed by a GuideShowStrategy
                    // under the key "conf_share_guide_tips" for this session.
                    shareGuideTips = GuideManager.Builder.of(view.context)
                        .attach(TeleToolTipPopup(view.context).apply { setAnchorView(view); setArrowPosition(5); setText(AppContextHolder.getString(R.string.dt_conf_info_share_guide_title)); setOffset(
                            DisplayUtils.dp2px(
                                view.context,
                                8f
                            )
                        )
                            setOnCloseListener(object : TeleToolTipPopup.OnCloseListener {

                                override fun onClose() {
                                    updateTooltip(false)
                                }
                            }) }, 0, "conf_share_guide_tips", GuideShowStrategy(3, "conf_share_guide_tips", session))
                }
                val viewPX = view
                // Showing waits for the arrow's next pre-draw, after it has been laid out, so the
                // popup can position against it.
                PreDrawUtils.addOneShotListener(viewPX, Runnable {
                    shareGuideTips?.show()
                })
            }
        }
    }

    companion object

}
