/*
 * Builds the top floating layer of a running video conference: a camera-switch button, a
 * speaker-mode gallery and, unless new recording is enabled, a recording tag with an optional live
 * indicator. onViewCreated creates the camera view, and onActivityCreated takes the current
 * session, wires the managers, may add a top banner, binds the large node and registers listeners
 * on the per-session managers, which onDestroy removes. Five of the six listener callbacks lead to
 * refreshCameraButton, which decides whether the camera container shows and then adjusts the
 * recording tag's margin. The view-state callback only changes the top padding. The fold listener
 * lives between onStart and onStop.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment

import android.content.res.Configuration
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.moziapp.extra.DisplayModeManager
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager
import com.alibaba.android.teleconf.mozi.manager.MCSViewState
import com.alibaba.android.teleconf.mozi.manager.MoziRunningLargeNodeManager
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

import unnamed.CameraButtonParam
import unnamed.CameraReverseView
import unnamed.CollaborativeModeManager
import unnamed.DeviceProfile
import unnamed.DisplayUtils
import unnamed.GrayUtils
import unnamed.LayoutConstants
import unnamed.LiveIndicator
import unnamed.MemberNode
import unnamed.R
import unnamed.RecordingTagController
import unnamed.SnapshotUtils
import unnamed.SpeakerModeGalleryManager
import unnamed.SpecialMemberNode
import unnamed.TopBannerCreator

class MoziVideoConfRunningTopFloatFragment : DingtalkBaseFragment(),
        DisplayModeManager.DisplayModeListener,
        ConfMember.StateChangeListener,
        FoldStatusManager.OnFoldStatusChangedListener,
        MCSViewState.ViewStateListener,
        MoziRunningLargeNodeManager.OnLargeNodeChangedListener,
        ICollaborativeManager.ModeChangeListener {

    /**
     * Set once in onActivityCreated and null before that. Every manager lookup keys on it, and
     * onDestroy reuses the same value, so each listener is removed from the same manager it was
     * added to.
     */
    private var confSession: IConfSession? = null

    /**
     * Large node whose member this fragment listens to. It is replaced in rebindLargeNode and
     * unsubscribed in onDestroy.
     */
    private var currentMemberHolder: MemberNode? = null
    private var speakerModeGalleryManager: SpeakerModeGalleryManager? = null
    /**
     * Assigned in onViewCreated, so any earlier access throws.
     */
    private lateinit var cameraReverseButton: AbstractTeleConfView

    private var switchCameraContainer: ViewGroup? = null
    /**
     * Both flags are read once in onActivityCreated. foldSupported gates the fold listener and the
     * fold check. useNewRecording decides whether the recording and live managers are touched at
     * all.
     */
    private var foldSupported: Boolean = false
    private var useNewRecording: Boolean = false

    override fun getLayoutId(): Int = R.layout.teleconf_fragment_mozi_video_conf_float_top

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        switchCameraContainer = view?.findViewById(R.id.vg_switch_camera_container)
        val cameraView = CameraReverseView()
        // The !! calls throw if the container id is missing from the layout or the fragment has no
        // activity.
        cameraView.init(AbstractTeleConfView.InitContext(activity!!, this, switchCameraContainer!!, null))
        cameraReverseButton = cameraView
        switchCameraContainer!!.addView(cameraReverseButton.rootView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        confSession = ConfEngine.getInstance().getCurrentSession()
        foldSupported = GrayUtils.isHalfFoldSupported(confSession)
        useNewRecording = DeviceProfile.isNewRecordingEnabled()

        speakerModeGalleryManager = SpeakerModeGalleryManager()
        speakerModeGalleryManager?.let { galleryManager ->
            val view = mFragmentView
            galleryManager.context = view.context
            galleryManager.fragment = this
            galleryManager.galleryLayout = view.findViewById<ViewGroup>(R.id.layout_speaker_mode_gallery)
            galleryManager.confSession = confSession
            // Recomputed from the same session as foldSupported, so the gallery and the fragment
            // agree.
            galleryManager.foldSupported = GrayUtils.isHalfFoldSupported(galleryManager.confSession)
        }
        if (!useNewRecording) {
            val recordingManager = recordingViewManager
            val view = mFragmentView
            recordingManager.context = view.context
            recordingManager.recordingLayout = view.findViewById<View>(R.id.layout_recording)
            recordingManager.recordingIcon = view.findViewById<View>(R.id.iv_conf_recording)
            recordingManager.bindSession(confSession)
            // The live indicator exists only on the old recording path, and only when the lazily
            // read live flag is true.
            if (isLiveEnabled) {
                val liveManager = liveViewManager
                liveManager.session = confSession
                liveManager.liveViewStub = mFragmentView.findViewById<ViewStub>(R.id.conf_float_live_stub)!!
                liveManager.bindSession(confSession)
            }
        } else {
            // With new recording the old tag layout stays in the view but is hidden.
            mFragmentView.findViewById<View>(R.id.layout_recording)!!.visibility = View.GONE
        }

        if (DeviceProfile.isTopBannerEnabled()) {
            // The cast below assumes the banner sits in a ConstraintLayout and throws otherwise.
            // The constraints centre the banner across the root and place it 2dp below the
            // barrier.
            val banner = TopBannerCreator().create(activity, mFragmentView as ViewGroup)
            if (banner != null) {
                (banner.layoutParams as ConstraintLayout.LayoutParams).topMargin = DisplayUtils.dp2px(activity, 2.0f)
                (banner.layoutParams as ConstraintLayout.LayoutParams).startToStart = R.id.conf_float_top_root
                (banner.layoutParams as ConstraintLayout.LayoutParams).endToEnd = R.id.conf_float_top_root
                (banner.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.barrier
            }
        }

        // Binds the current large node before the large-node listener is registered, so the button
        // matches the initial state.
        rebindLargeNode()

        // Each registration is skipped if the manager for the session is null, and onDestroy
        // mirrors all four.
        MCSViewState.getInstance(confSession)?.addListener(this)
        DisplayModeManager.get(confSession)?.addDisplayModeListener(this)
        MoziRunningLargeNodeManager.get(confSession)?.addLargeNodeChangedListener(this)
        CollaborativeModeManager.get(confSession)?.addModeChangeListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        speakerModeGalleryManager?.onConfigurationChanged(newConfig)
    }

    override fun onStart() {
        super.onStart()
        if (foldSupported) {
            // Syncs the button to the current fold state before listening. Fold changes while
            // stopped are not heard, but the next onStart re-syncs.
            FoldStatusManager.of(confSession)?.let {
                onFoldStatusChanged(it.isHalfFolding)
                it.addFoldStatusChangedListener(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The camera button is resumed or paused only if it implements ISuspendable.
        speakerModeGalleryManager?.resume(null)
        if (!useNewRecording) {
            recordingViewManager.resume(null)
        }
        (cameraReverseButton as? ISuspendable)?.resume(null)
    }

    override fun onPause() {
        super.onPause()
        speakerModeGalleryManager?.pause(null)
        if (!useNewRecording) {
            recordingViewManager.pause(null)
        }
        (cameraReverseButton as? ISuspendable)?.pause(null)
    }

    override fun onStop() {
        super.onStop()
        if (foldSupported) {
            FoldStatusManager.of(confSession)?.removeFoldStatusChangedListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MCSViewState.getInstance(confSession)?.removeListener(this)
        DisplayModeManager.get(confSession)?.removeDisplayModeListener(this)
        MoziRunningLargeNodeManager.get(confSession)?.removeLargeNodeChangedListener(this)
        CollaborativeModeManager.get(confSession)?.removeModeChangeListener(this)

        // Stops callbacks from the last large-node member, which would otherwise call into a
        // destroyed fragment.
        currentMemberHolder?.member?.removeStateChangeListener(this)
        if (!useNewRecording) {
            recordingViewManager.unbindSession()
            if (isLiveEnabled) {
                liveViewManager.unbindSession()
            }
        }
    }

    /**
     * If the manager is missing, the method returns before touching the old listener. Otherwise it
     * unsubscribes from the previous member first, so that member's changes no longer trigger
     * refreshes, and then subscribes to the new one.
     */
    private fun rebindLargeNode() {
        val manager = MoziRunningLargeNodeManager.get(confSession) ?: return
        currentMemberHolder?.member?.removeStateChangeListener(this)
        currentMemberHolder = manager.largeNode
        currentMemberHolder?.member?.addStateChangeListener(this)
        refreshCameraButton()
    }

    private fun refreshCameraButton() {
        val manager = MoziRunningLargeNodeManager.get(confSession) ?: return
        // The branches are tested in order and the first match hides the container. For example, a
        // SpecialMemberNode in Pager mode stops at the first branch. The button is updated and
        // shown only when none match.
        when {
            manager.largeNode is SpecialMemberNode -> {
                switchCameraContainer?.visibility = View.GONE
            }
            // With no current member, attendState is null, which is not Active, so the container
            // is hidden whenever the gray key is on.
            confSession?.sessionConfig?.getProperty(SessionConfig.GrayKey.OPT_JOINING_CONF_UI) == true && currentMemberHolder?.member?.attendState != ConfMember.AttendState.Active -> {
                switchCameraContainer?.visibility = View.GONE
            }
            DisplayModeManager.get(confSession)?.displayMode == DisplayModeManager.DisplayMode.Pager -> {
                switchCameraContainer?.visibility = View.GONE
            }
            foldSupported && FoldStatusManager.of(confSession)?.isHalfFolding == true -> {
                switchCameraContainer?.visibility = View.GONE
            }
            else -> {
                val param = CameraButtonParam()
                param.confSession = confSession
                param.member = manager.largeNode?.member
                param.memberNode = manager.largeNode
                (cameraReverseButton as? IUpdatable)?.update(param)

                switchCameraContainer?.visibility = View.VISIBLE
            }
        }
        // Runs after the visibility decision, because the margin reads the new visibility.
        if (!useNewRecording) {
            updateCameraButtonMargin()
        }
    }

    /**
     * For example, if the container is VISIBLE but the button's root view is GONE, the margin
     * becomes 0.
     */
    private fun updateCameraButtonMargin() {
        (recordingViewManager?.rootView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The recording tag gets a 12dp left gap only while the camera button and its container
            // are visible, and none otherwise.
            it.leftMargin = if (switchCameraContainer?.visibility == View.VISIBLE &&
                    cameraReverseButton.rootView?.visibility == View.VISIBLE) {
                DisplayUtils.dp2px(context, 12f)
            } else {
                0
            }
        }

    }

    /**
     * Role changes refresh the recording tag. Every state change re-evaluates the button, since
     * attendState feeds the gray-key branch.
     */
    override fun onStateChange(event: ConfMember.StateChange?) {
        if (!useNewRecording) {
            if (ConfMember.StateType.Role == event?.stateType) {
                recordingViewManager.onRoleChanged()
            }
        }
        refreshCameraButton()
    }

    override fun onDisplayModeChange(displayMode: DisplayModeManager.DisplayMode?) {
        refreshCameraButton()
    }

    /**
     * Ignores both arguments and reads the manager's current large node instead.
     */
    override fun onLargeNodeChanged(oldNode: MemberNode?, newNode: MemberNode?) {
        rebindLargeNode()
    }

    /**
     * Adds the top offset only when the view is not full screen and no gallery manager exists.
     * Otherwise the padding is cleared.
     */
    override fun onStateChange(viewState: MCSViewState) {
        if (!viewState.isFullScreen() && speakerModeGalleryManager == null) {
            mFragmentView.setPadding(0, LayoutConstants.topOffset, 0, 0)
        } else {
            mFragmentView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onModeChange(mode: Int) {
        refreshCameraButton()
    }

    override fun onFoldStatusChanged(isHalfFolding: Boolean) {
        refreshCameraButton()
    }

    /**
     * Created on first access. Every access in this class sits under !useNewRecording, and the
     * live indicator also requires isLiveEnabled. isLiveEnabled is evaluated once, so the bind and
     * unbind decisions agree.
     */
    private val recordingViewManager by lazy { RecordingTagController() }
    private val liveViewManager by lazy { LiveIndicator() }
    private val isLiveEnabled: Boolean by lazy { SnapshotUtils.isLiveEnabled() }
}
