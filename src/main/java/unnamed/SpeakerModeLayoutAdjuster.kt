/*
 * Sets the speaker-mode container's top and bottom margins from shared meeting state. init
 * registers this object with the remote-focus manager, the shared speaker data, the gallery
 * animator state and the view state for the session, and release removes it from them. Each of
 * their callbacks, and every configuration change, runs updateLayout again. Margins are applied
 * only once the activity and container are set and the view is resumed, so updates before resume
 * are dropped and the base resume applies the current values.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.view.ViewGroup
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.GalleryAnimatorState
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeRemoteFocusManager
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeSharedData
import com.alibaba.android.teleconf.mozi.manager.MCSViewState

/**
 * function：多样性布局内部具备生命周期绑定
 */
class SpeakerModeLayoutAdjuster : AbstractSuspendableView(),
    GalleryAnimatorState.GalleryAniamtorStateListener,
    SpeakerModeRemoteFocusManager.OnRemoteFocusChangedListener,
    SpeakerModeSharedData.OnSpeakerModeSharedDataChangedListener,
    MCSViewState.ViewStateListener {

    companion object {
        /**
         * Offsets scale with LayoutConstants.UNIT: 14 units at the top, and 11 plus an extra 16
         * units at the bottom.
         */
        private val TOP_OFFSET: Int = LayoutConstants.UNIT * 14
        private val BOTTOM_OFFSET: Int = LayoutConstants.UNIT * 11
        private val BOTTOM_OFFSET_EXTRA: Int = LayoutConstants.UNIT * 16
    }

    override fun init(activity: Activity?, container: ViewGroup?, session: IConfSession?) {
        super.init(activity, container, session)
        // The remote-focus manager is looked up only with a non-null session, while the other
        // three lookups accept a nullable session.
        this.session?.let { SpeakerModeRemoteFocusManager.getInstance(it) }?.addListener(this)
        SpeakerModeSharedData.getInstance(this.session)?.addListener(this)
        GalleryAnimatorState.getInstance(this.session)?.addListener(this)
        MCSViewState.getInstance(this.session)?.addListener(this)
    }

    override fun release() {
        super.release()
        // Removes the listener from the instances looked up with the stored session, matching the
        // lookups in init.
        session?.let { SpeakerModeRemoteFocusManager.getInstance(it) }?.removeListener(this)
        SpeakerModeSharedData.getInstance(session)?.removeListener(this)
        GalleryAnimatorState.getInstance(session)?.removeListener(this)
        MCSViewState.getInstance(session)?.removeListener(this)
    }

    override fun updateLayout() {
        if (activity == null) {
            return
        }
        if (container == null) {
            return
        }
        if (!isResumed) {
            return
        }
        // Top margin is TOP_OFFSET when not full screen plus the gallery height when it is
        // visible; for example, not full screen with a visible gallery 200 px tall gives 14 × UNIT
        // + 200.
        var topMargin = 0
        val bottomMargin = run {
            var bottomMargin = 0
            // A missing view state counts as not full screen here, so the top offset still
            // applies, unlike the bottom check below, which needs a view state.
            if (MCSViewState.getInstance(session)?.isFullScreen() != true) {
                topMargin += TOP_OFFSET
            }
            val galleryVisible = SpeakerModeSharedData.getInstance(session)
                ?.galleryVisible
            if (galleryVisible == true) {
                // Counts as 0 when the gallery state is missing.
                topMargin += GalleryAnimatorState.getInstance(session)
                    ?.getGalleryHeight() ?: 0
            }
            // 非全屏时为底部留出空间，投屏或协作焦点时再额外留出一段
            val viewState = MCSViewState.getInstance(session)
            if (viewState != null && !viewState.isFullScreen()) {
                bottomMargin += BOTTOM_OFFSET_EXTRA
                val shareScreenFocus = session?.let { SpeakerModeRemoteFocusManager.getInstance(it) }
                    ?.focus?.getType() == "screen-cast"
                // If this fails, the else branch still adds BOTTOM_OFFSET for a
                // CollaborativeSnapshot focus, so BOTTOM_OFFSET is added at most once; for
                // example, a screen-cast focus that needs footer space gives 16 + 11 = 27 units.
                if (shareScreenFocus && ConfUtils.needsFooterSpace(ConfEngine.getInstance()
                        .getContext())
                ) {
                    bottomMargin += BOTTOM_OFFSET
                } else {
                    val ispptFocus = session?.let { SpeakerModeRemoteFocusManager.getInstance(it) }
                        ?.focus is CollaborativeSnapshot
                    if (ispptFocus) {
                        bottomMargin += BOTTOM_OFFSET
                    }
                }
            }
            bottomMargin
        }
        val marginParams: ViewGroup.MarginLayoutParams
        // Same handling as the flag in ClearMarginLayout: with the flag on, params that are not
        // margin params are replaced by match-parent ones; with it off they are cast directly.
        if (isFeatureEnabled()) {
            val layoutParams = container!!.layoutParams
            marginParams =
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else ViewGroup.MarginLayoutParams(
                    -1,
                    -1
                )
        } else {
            marginParams =
                container!!.layoutParams as ViewGroup.MarginLayoutParams
        }
        marginParams.topMargin = topMargin
        marginParams.bottomMargin = bottomMargin
        // Assigning the params back makes the container apply them, even when the same object was
        // only changed in place.
        container!!.layoutParams = marginParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        updateLayout()
    }

    override fun onStateChange(viewState: MCSViewState) {
        updateLayout()
    }

    /**
     * The height argument is not used; updateLayout reads the current gallery height from
     * GalleryAnimatorState.
     */
    override fun onGalleryDidEndAnimation(height: Int) {
        updateLayout()
    }

    override fun onGalleryVisibilityChanged(visible: Boolean) {
        updateLayout()
    }

    override fun onRemoteFocusChanged() {
        updateLayout()
    }
}
