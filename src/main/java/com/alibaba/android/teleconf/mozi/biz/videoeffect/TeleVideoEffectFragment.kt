/*
 * A full-screen page for choosing video effects. It shows a live local camera preview above a tab
 * pager of panels: skin and filter when the beauty filter is enabled, and always a virtual
 * background panel. BeautifyPresenter drives the panels, the reset button and the seek bar, and it
 * calls back through the IVideoEffectView methods. If the camera was on when the page first
 * resumes, camera video is disabled and reported off while the page is shown. When the page
 * closes, confirmExit decides the camera's final state, popWithCameraState stores it in
 * pendingCameraOpen, and onDestroyView applies it. Create the fragment only through newInstance,
 * because most lazy properties read viewContext.
 */
package com.alibaba.android.teleconf.mozi.biz.videoeffect

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.mozi.client.RtcStream
import com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider
import com.alibaba.android.teleconf.mozi.biz.beautify.BeautifyViewContext
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelAbsFragment
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelFilterFragment
import com.alibaba.android.teleconf.mozi.biz.beautify.fragment.TeleBeautifyPanelSkinFragment
import com.alibaba.android.teleconf.mozi.v3.conf.running.ConfPageCallback
import com.alibaba.android.teleconf.mozi.v3.conf.running.IBackPressConsumer
import com.alibaba.android.teleconf.mozi.v3.video.vbackground.TeleVideoEffectVBFragment
import com.alibaba.android.teleconf.mozi.view.TelePagerSlidingTabStrip
import com.alibaba.android.teleconf.widget.TeleCustomViewPager
import com.alibaba.android.teleconf.widget.TextHintSeekBar
import owt.base.MediaConstraints
import unnamed.AppContextHolder
import unnamed.BeautifyPagerAdapter
import unnamed.BeautifyPanel
import unnamed.BeautifyPresenter
import unnamed.ConfLogger
import unnamed.EffectTips
import unnamed.GrayUtils
import unnamed.MemberVideoRender
import unnamed.R
import unnamed.StatusReport
import unnamed.StringUtils2
import unnamed.ViewUtils

internal class TeleVideoEffectFragment : DingtalkBaseFragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener, IConfSession.ConfStateListener, StreamProvider.StreamObserver,
    IVideoEffectView, IBackPressConsumer {
    companion object {
        const val TAG = "TeleVideoEffectFragment"
        const val FIRST_TAB = 0
        const val TAB_ONE = 1
        const val TAB_TWO = 2
        /**
         * Sets viewContext directly on the instance before any lazy property can read it.
         * selectTab is passed through the arguments and is clamped to the last panel in
         * onViewCreated.
         */
        @JvmStatic
        fun newInstance(context: BeautifyViewContext, selectTab: Int): TeleVideoEffectFragment {
            val fragment = TeleVideoEffectFragment()
            fragment.viewContext = context
            val args = Bundle()
            args.putInt("arg_select_tab", selectTab)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getPageName() = "Meetings_Room_SetBeauty_Filter"
    override fun getPageSpmCnt() = "a21hs.b99749490"
    /**
     * When a local stream is added, the preview is rebound to the member. This returns Unit if no
     * previewer exists.
     */
    override fun onStreamAdd(stream: RtcStream?) = localPreviewer?.bindMember() ?: Unit

    override fun onStreamRemove(stream: RtcStream?) = Unit

    override fun getLayoutId(): Int {
        return R.layout.fragment_tele_video_effect
    }

    /**
     * These lazies read `view`. A lookup made before the view exists caches null for good, so
     * first access must come after onCreateView.
     */
    private val resetButton: View? by lazy { view?.findViewById<View>(R.id.video_effect_reset) }
    private val completeButton: View? by lazy { view?.findViewById<View>(R.id.video_effect_complete) }
    private val seekBar: TextHintSeekBar? by lazy { view?.findViewById<TextHintSeekBar>(R.id.video_effect_seekBar) }
    private val settingTips: View? by lazy { view?.findViewById<View>(R.id.video_effect_setting_tips) }
    private val viewPager: TeleCustomViewPager? by lazy { view?.findViewById<TeleCustomViewPager>(R.id.video_effect_list_pager) }
    private val localPreviewer by lazy { MemberVideoRender.newInstance(context, viewContext.confSession, true, true) }

    /**
     * This must be set by newInstance. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewContext : BeautifyViewContext
    private val beautifyPresenter by lazy { BeautifyPresenter(viewContext.confSession, this) }
    /**
     * With the beauty filter enabled the pages are skin (0), filter (1) and virtual background
     * (2). Otherwise virtual background is the only page, at index 0. The tab indices, the clamp
     * in onViewCreated and onResume's checks all depend on this order.
     */
    private val beautifyPanelList by lazy {
        arrayListOf<BeautifyPanel>().apply {
            if (GrayUtils.isBeautyFilterEnabled(viewContext.confSession)) {
                add(BeautifyPanel(StringUtils2.truncate(getString(R.string.dt_conf_beautify), 8),
                    TeleBeautifyPanelAbsFragment.newInstance(viewContext, beautifyPresenter, TeleBeautifyPanelSkinFragment::class.java)))
                add(BeautifyPanel(StringUtils2.truncate(getString(R.string.dt_conf_filter), 8),
                    TeleBeautifyPanelAbsFragment.newInstance(viewContext, beautifyPresenter, TeleBeautifyPanelFilterFragment::class.java)))
            }
            add(BeautifyPanel(StringUtils2.truncate(getString(R.string.dt_conf_virtual), 8),
                TeleVideoEffectVBFragment.newInstance(viewContext, this@TeleVideoEffectFragment)))
        }
    }

    /**
     * Makes sure the camera-off step in onResume runs only on the first resume, not after each
     * return from pause.
     */
    private var resumed = false
    /**
     * The camera state is captured once, on first read. isCameraOpen always returns this snapshot,
     * so camera changes made later while the page is open are not seen.
     */
    private val cameraOpenBefore: Boolean by lazy { viewContext.confSession?.isCameraOpen == true }
    /**
     * Set by popWithCameraState just before the back stack pops, and read in onDestroyView.
     */
    private var pendingCameraOpen = false
    private val isCameraOpen get() = cameraOpenBefore
    /**
     * Holds the effect types the presenter reports as changed. A non-empty set with the camera off
     * makes confirmExit ask whether to open the camera.
     */
    private val changedEffects = hashSetOf<VideoEffectType>()
    private var confPageCallback: ConfPageCallback? = null

    override fun onViewCreated(rootView: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // Swiping is disabled, so pages change only through the tab strip. An offscreen limit of 2
        // keeps every page of a three-page list alive.
        viewPager?.run pager@{
            setCanScroll(false)
            adapter = BeautifyPagerAdapter(childFragmentManager, beautifyPanelList)
            offscreenPageLimit = 2
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Keeps the presenter's target fragment in step with each page the user later
                // selects.
                override fun onPageSelected(position: Int) {
                    beautifyPresenter.setSelectedFragment(beautifyPanelList[position].fragment)
                }
            })
            rootView?.let {
                it.findViewById<TelePagerSlidingTabStrip>(R.id.video_effect_list_tab)
                    ?.run {
                        setTextColorResource(R.color.white)
                        setViewPager(this@pager)
                    }
            }
            // The value is clamped to the highest page index. For example, selectTab 2 with only
            // the virtual background panel gives coerceAtMost(0), which is 0.
            currentItem = (arguments?.getInt("arg_select_tab", FIRST_TAB) ?: FIRST_TAB).coerceAtMost(adapter.count - 1)
        }

        val container: ViewGroup? = rootView?.findViewById<View>(R.id.video_effect_preview_host) as? ViewGroup
        val previewView: View? = localPreviewer?.getView()
        if (container != null && previewView != null) {
            (previewView.parent as? ViewGroup)?.removeAllViews()
            container.removeAllViews()
            container.addView(previewView)
        }

        // Removed again in onDestroyView, along with the conf state listener.
        viewContext.confSession?.mcsClient?.localStreamProvider?.addObserver(this)
        resetButton?.setOnClickListener(this)
        completeButton?.setOnClickListener(this)
        seekBar?.setOnSeekBarChangeListener(this)
        settingTips?.let { settingTips->
            settingTips.visibility = if (EffectTips.shouldShowTips()) View.VISIBLE else View.GONE
            if (settingTips.visibility == View.VISIBLE){
                EffectTips.markTipsShown()
            }
            settingTips.findViewById<View>(R.id.video_effect_i_known)?.setOnClickListener(this)
        }

        // Points the presenter at the starting page, because the page listener handles only later
        // selections.
        beautifyPresenter.setSelectedFragment(beautifyPanelList[viewPager?.currentItem ?: FIRST_TAB].fragment)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is null when the activity does not implement ConfPageCallback. onStateChange then
        // finishes the activity instead.
        confPageCallback = activity as? ConfPageCallback
        viewContext.confSession?.addConfStateListener(this)
    }

    override fun onResume() {
        super.onResume()
        // When the filter is enabled, tabs 0 and 1 are the skin and filter panels, and opening the
        // page on either one marks the tab as seen.
        if (GrayUtils.isBeautyFilterEnabled(viewContext.confSession)){
            if (viewPager?.currentItem == FIRST_TAB){
                    EffectTips.markTabShown()

            } else if (viewPager?.currentItem  == TAB_ONE){
                    EffectTips.markTabShown()

            }
        }
        // 首次进入且摄像头已打开时，先关闭摄像头视频
        if (!resumed && isCameraOpen)
            applyCameraState(false, true)
        // This is set after the check, so resumes after a pause leave the camera state alone.
        resumed = true
        // The preview runs only between onResume and onPause.
        localPreviewer?.startPreview()
    }

    override fun onPause() {
        super.onPause()
        localPreviewer?.stopPreview()
    }

    /**
     * Restores the camera in one of three ways. If it was open before, it is re-enabled and
     * reported. If it was closed and the user chose to open it, it is enabled, reported and
     * timestamped. If it was closed and not chosen, the local stream is re-enabled without a
     * report and the camera is then toggled off by rule.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager?.adapter = null
        localPreviewer?.release()
        viewContext.confSession?.removeConfStateListener(this)
        viewContext.confSession?.mcsClient?.localStreamProvider?.removeObserver(this)
        if (!isCameraOpen) {
            // 需要打开摄像头
            if (pendingCameraOpen) {
                applyCameraState(true, true)
                // Records when the camera was opened from this page, as a string of
                // SystemClock.elapsedRealtime milliseconds.
                viewContext.confSession?.localExtension?.put("key_video_effect_open_camera", SystemClock.elapsedRealtime().toString())
            } else {
                // 不需要打开摄像头，这里关闭一下
                applyCameraState(true, false)
                viewContext.confSession?.toggleCamera(false, ConfMember.StateCause.Rule)
            }
        } else {
            applyCameraState(true, true)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.video_effect_reset -> beautifyPresenter.handleResetEvent()
            R.id.video_effect_i_known -> dismissSettingTips()
            R.id.video_effect_complete -> confirmExit()
        }
    }

    /**
     * Back presses are consumed only while the fragment is attached. They go through confirmExit
     * so the open-camera prompt can appear.
     */
    override fun onBackPressed(): Boolean {
        return if (isAdded) {
            confirmExit()
            true
        } else {
            false
        }
    }

    private fun dismissSettingTips(){
        settingTips?.let { ViewUtils.setVisible(it, false) }
        EffectTips.markTipsShown()
    }

    /**
     * Traced cases: camera on gives pop(true); camera off with no changes gives pop(false); camera
     * off with changes shows the dialog, where "open" gives pop(true) and "not now" or no button
     * gives pop(false). Cancelling the dialog pops nothing and leaves the page open.
     */
    private fun confirmExit() {
        // 如果摄像头之前被关闭 并且有修改过视频效果，那么需要提示
        if (!isCameraOpen && changedEffects.isNotEmpty()) {
            DDAppCompatAlertDialog.Builder(activity)
                .setTitle("")
                .setMessage(AppContextHolder.getString(R.string.dt_conf_video_effect_open_camera_tips))
                .setPositiveButton(AppContextHolder.getString(R.string.dt_conf_open)) { dialog, which ->
                    popWithCameraState(true)
                    dialog?.dismiss()
                }
                .setNegativeButton(AppContextHolder.getString(R.string.dt_common_not_now)) { dialog, which ->
                    popWithCameraState(false)
                    dialog?.dismiss()
                }
                .setCancelable(true)
                .show()
            return
        }
        popWithCameraState(isCameraOpen)
    }

    /**
     * The flag must be set before popping, because the pop destroys the view and onDestroyView
     * reads pendingCameraOpen.
     */
    private fun popWithCameraState(cameraOpenedAfter: Boolean) {
        pendingCameraOpen =cameraOpenedAfter
        fragmentManager?.popBackStack()
    }

    /**
     * Does nothing unless the conference is Running. Step 1 always switches the local camera
     * stream's video. Step 2 runs only when reportState is true: it sends the status report and
     * mutes or unmutes the published video track.
     */
    private fun applyCameraState(cameraOpen: Boolean, reportState: Boolean) {
        val confSession = viewContext.confSession ?: return
        if (confSession.state != IConfSession.ConfState.Running) {
            ConfLogger.log(TAG, "conf not running")
            return
        }
        // 1. 设置本地摄像头流状态
        confSession.captureService?.getCapturer("camera")?.getLocalStream()?.setVideoEnabled(cameraOpen)
        // 2. apply state
        if (reportState) {
            val report =
                StatusReport(null, arrayOf(8))
            report.extras = CameraStateMap(cameraOpen)
            confSession.reportSelfStatus(report)
            confSession.publishService?.let {
                if (it.isPublishing("camera"))
                    // The mute flag is the inverse of cameraOpen: closing the camera mutes the
                    // video track, and opening it unmutes. Nothing happens if the camera is not
                    // being published.
                    it.mute("camera", MediaConstraints.TrackKind.VIDEO, !cameraOpen, null)
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, isFromUser: Boolean) {
        // isFromUser is passed on so the presenter can tell a user drag from the progress set in
        // updateSeekBarState.
        beautifyPresenter.handleSeekBarEvent(progress, isFromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStateChange(oldStatus: IConfSession.ConfState?, status: IConfSession.ConfState?) {
        if (status == IConfSession.ConfState.Ended) {
            // Falls back to finishing the activity when the callback is absent or showEndPage
            // returns null.
            confPageCallback?.showEndPage(viewContext.confSession) ?: activity?.finish()
        }
    }

    override fun updateResetButtonState(visible: Boolean) {
        resetButton?.let { ViewUtils.setVisible(it, visible) }
    }

    override fun updateSeekBarState(show: Boolean, progress: Int) {
        seekBar?.let {
            it.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                // Setting the progress calls onProgressChanged with isFromUser false. Showing the
                // bar also hides the settings tips.
                it.progress = progress
                dismissSettingTips()
            }
        }
    }

    override fun notifyEffectChanged(type: VideoEffectType, changed: Boolean) {
        // Being a set, duplicate reports for the same type have no effect, and one "unchanged"
        // report clears that type.
        if (changed) {
            changedEffects.add(type)
        } else {
            changedEffects.remove(type)
        }
    }

}
