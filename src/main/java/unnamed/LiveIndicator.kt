/*
 * Shows a "live ongoing" indicator for a conference session. bindSession subscribes to the
 * session's LiveStatusManager and ConfLiveService. Each status event is turned into a boolean by
 * LiveStatusMapper.isLiving and passed to setLiveVisible. There are two display paths. With
 * useContainer set, a view built in code (an animated dot plus a label) is added to or removed
 * from containerView. Otherwise liveViewStub is inflated once and its view is shown or hidden.
 * Whichever lateinit view the chosen path uses must be assigned before the first show or hide.
 * unbindSession looks up both sources from the `session` property, not from a parameter.
 */
package unnamed

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.live.ConfLiveService
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver
import com.alibaba.android.teleconf.mozi.view.ConfGoingAnimationView

/**
 * Live indicator, shown inside containerView when useContainer is set,
 * otherwise inflated from liveViewStub.
 */
internal class LiveIndicator : LiveStatusChangeObserver {

    /**
     * Null events are dropped, and the raw status is reduced to a live or not-live flag.
     */
    override fun onLiveStatusChange(liveStatusEvent: LiveStatusEvent?) {
        if (liveStatusEvent == null) {
            return
        }
        val isLiveEnabled = LiveStatusMapper.isLiving(liveStatusEvent.status)
        setLiveVisible(isLiveEnabled)
    }

    /**
     * Reads the profile flag once and caches it for this instance.
     */
    private val isLiveSupported: Boolean by lazy {
        DeviceProfile.isLiveObserveDisabled()
    }

    /**
     * Required only when useContainer is true. Reading it before assignment throws.
     */
    lateinit var containerView: ViewGroup

    /**
     * Required only when useContainer is false.
     */
    lateinit var liveViewStub: ViewStub

    /** Container display or ViewStub display */
    var useContainer: Boolean = false

    /**
     * Stays null until createLiveView builds it or the stub is inflated.
     */
    private var liveView: View? = null

    var session: IConfSession? = null

    /**
     * Set only in createLiveView, so in stub mode it stays null and the animation calls are
     * skipped.
     */
    private var animationHolder: ConfGoingAnimator? = null

    /** When true, live status is not observed */
    private val isLiveEnabled: Boolean
        get() {
            return isLiveSupported
        }

    /** Bind session observation */
    fun bindSession(session: IConfSession?) {
        // When the profile flag is true, nothing is registered and the indicator stays in whatever
        // state it had.
        if (this.isLiveEnabled) {
            return
        }

        // Observe the session's live status manager
        val newLiveStatusManager: LiveStatusManager? = LiveStatusManager.from(session)
        newLiveStatusManager?.apply {
            // Shows the indicator at once if the live has already started, instead of waiting for
            // the next status event.
            val isLiveStart = newLiveStatusManager.isLiveStarted()
            if (isLiveStart) {
                setLiveVisible(true)
            }
            newLiveStatusManager.addObserver(this@LiveIndicator)
        }

        // Observe the session's live service
        val liveService: ConfLiveService? = session?.getAPI(ConfLiveService::class.java)
        liveService?.addLiveStatusChangeObserver(this)
    }

    /** Unbind session observation */
    fun unbindSession() {
        if (this.isLiveEnabled) {
            return
        }

        // Resolves from the `session` property. If that property is null, both lookups give null
        // and nothing is removed.
        val liveStatusManager: LiveStatusManager? = LiveStatusManager.from(session)
        liveStatusManager?.removeObserver(this)

        val liveService: ConfLiveService? = session?.getAPI(ConfLiveService::class.java)
        liveService?.removeLiveStatusChangeObserver(this)
    }

    /** Set Live display */
    fun setLiveVisible(visible: Boolean) {
        if (this.useContainer) {
            if (visible) {
                // The view is built on the first show and then reused on later shows.
                if (liveView == null) {
                    createLiveView()
                }

                // Adds the view only when it is detached, so repeated show calls do not attach it
                // twice; addView throws on a view that already has a parent.
                if (liveView?.parent == null) {
                    val liveItemViewParam =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // The left margin equals the dot size and separates the indicator from what
                    // comes before it in the container.
                    liveItemViewParam.setMargins(LayoutConstants.indicatorSize, 0, 0, 0)
                    containerView.addView(liveView, liveItemViewParam)
                }

                containerView.visibility = View.VISIBLE
                // Restart animation
                animationHolder?.restart()
            } else {
                // The animation is cancelled on hide and restarted on the next show.
                animationHolder?.animator?.cancel()

                if (liveView?.parent != null) {
                    containerView.removeView(liveView)
                    // Hides containerView only when fewer than two children remain, so any other
                    // content still in it stays visible.
                    if (containerView.childCount < 2) {
                        containerView.visibility = View.GONE
                    }
                }
            }
        } else {
            if (visible) {
                // A ViewStub leaves its parent when inflated, so a non-null parent means it has
                // not been inflated yet. Later calls reuse the stored liveView.
                if (liveViewStub.parent != null) {
                    liveView = liveViewStub.inflate()
                }
                liveView?.visibility = View.VISIBLE
            } else {
                liveView?.visibility = View.GONE
            }
        }
    }

    private fun createLiveView() {
        val context = containerView.context
        // Horizontal, vertically centered row: the animated dot followed by the label.
        val liveContainer = LinearLayout(context)
        liveContainer.gravity = Gravity.CENTER_VERTICAL
        liveContainer.orientation = LinearLayout.HORIZONTAL
        liveContainer.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Animated live dot
        val liveAnimView = ConfGoingAnimationView(context)
        val liveColor = ColorUtils.getColor(R.color.ui_common_red1_color)
        liveAnimView.setColor(liveColor)

        // The holder wraps the dot so setLiveVisible can restart or cancel its animation.
        animationHolder = ConfGoingAnimator(liveAnimView)
        val liveAnimViewParam =
            LinearLayout.LayoutParams(LayoutConstants.indicatorSize, LayoutConstants.indicatorSize)
        liveContainer.addView(liveAnimView, liveAnimViewParam)

        val liveText = TextView(context)
        liveText.text = context.getText(R.string.dt_conf_video_home_live_ongoing)
        // Fixed 10 dip label size, independent of the user's font scale.
        liveText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        liveText.setTextColor(ColorUtils.getColor(R.color.ui_common_level2_white_text_color))
        val liveTextParam =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        liveTextParam.setMargins(LayoutConstants.textSpacing, 0, 0, 0)
        liveContainer.addView(liveText, liveTextParam)

        // Stored but not yet attached; setLiveVisible adds it to containerView.
        this@LiveIndicator.liveView = liveContainer
    }
}
