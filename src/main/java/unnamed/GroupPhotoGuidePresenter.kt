/*
 * Shows a guide tooltip when the conference's group photo reaches Success and hides it on other
 * states. create must come first to store the session and anchor. show then registers for state
 * changes on the session's GroupPhotoManager and applies the current state, and destroy
 * unregisters. A closed flag, kept as a string in the session's local extension, suppresses the
 * tip for that first check. A state change forces the check anyway, and showing the tip resets the
 * flag.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.TextPaint
import android.view.View
import androidx.core.view.doOnPreDraw
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager
import com.alibaba.android.teleconf.mozi.guide.TeleNewerGuidePresenter
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup

class GroupPhotoGuidePresenter : GroupPhotoManager.OnGroupPhotoStateChangeListener, TeleNewerGuidePresenter {

    private companion object {
        const val GUIDE_ID = 205
        const val KEY_GROUP_PHOTO_REMIND_CLOSED = "k_group_photo_remind_closed"
    }

    /**
     * Fixed tip width of 368dp in pixels, used both to size the tooltip and to compute its
     * centring offset, so the two uses must stay equal.
     */
    private val liveTimeStatistics by lazy {
        DisplayUtils.dp(AppContextHolder.getInstance().getContext(), 368f)
    }

    /**
     * Stored as the strings true or false; with no session nothing is written, and isRemindClosed
     * then reads false.
     */
    private fun setRemindClosed(closed: Boolean) {
        videoKit?.localExtension?.put(
            KEY_GROUP_PHOTO_REMIND_CLOSED,
            if (closed) "true" else "false")
    }

    private fun isRemindClosed(): Boolean {
        return "true" == videoKit?.localExtension?.get(KEY_GROUP_PHOTO_REMIND_CLOSED)
    }

    private var videoKit: IConfSession? = null
    private var anchorView: View? = null
    private var playerController: ShareGuideController? = null

    override fun create(confSession: IConfSession?, anchorView: View?) {
        this.videoKit = confSession
        this.anchorView = anchorView
    }

    override fun destroy() {
        val manager = GroupPhotoManager.getInstance(videoKit)
        manager?.removeStateChangeListener(this)
    }

    override fun dismiss(markExpose: Boolean) {
        //do nothing
    }

    override fun show() {
        val manager = GroupPhotoManager.getInstance(videoKit)
        if (manager != null) {
            manager.addStateChangeListener(this)
            handleState(manager.state, false)
        }
    }

    /**
     * Unforced calls respect the closed flag; forced calls come from state changes, so a new
     * Success shows the tip even after the user closed it.
     */
    private fun handleState(state: GroupPhotoManager.State?, force: Boolean) {
        if (!force && isRemindClosed()) {
            return
        }
        if (state == GroupPhotoManager.State.Success) {
            showRemind()
            return
        }
        if (playerController?.isShowing() == true) {//状态变更，调用dismiss
            playerController?.dismiss()
        }
    }

    private fun showRemind() {
        setRemindClosed(false)
        ConfLogger.info("GroupPhoto", "show group photo remind")
        // Reuses the stored controller or builds a new tip; a null result, for example with no
        // anchor view, shows nothing.
        val player = playerController ?: createTip()
        if (player != null) {
            val tip = player.tip ?: return
            tip.setAnchorView(anchorView)
            if (!player.isShowing()) {
                // Positioning waits for the anchor's next pre-draw so its screen location is laid
                // out; the controller is kept only if the tip is then attached, so a later call
                // can try again.
                anchorView?.doOnPreDraw {
                    updatePosition(tip)
                    if (player.isAttached()) {
                        playerController = player
                    }
                }
            }
        }
    }

    private fun createTip(): ShareGuideController? {
        val view = anchorView ?: return null
        val toolTip = GroupPhotoToolTip(view, view.context)
        // Shared by the close icon and the link tap: marks the remind closed so the next unforced
        // check skips it, then dismisses the tip.
        val function = {
            setRemindClosed(true)
            toolTip.dismiss()
        }
        toolTip.setDirection(0)
        toolTip.setAlignMode(0)
        toolTip.setStyle(1)
        toolTip.setTextColor(Color.WHITE)
        toolTip.showCloseIcon()
        //宽度固定保证长度对齐，方便计算偏移
        toolTip.setWidth(liveTimeStatistics)
        toolTip.setAnchorView(view)
        // Three spaces separate the message from the blue clickable detail text.
        val text = SpannableStringBuilder(ScaleUtils.getString(R.string.dt_conf_group_photo_success_tips))
            .append("   ")
        val detailInfoString = SpannableString(ScaleUtils.getString(R.string.dt_conf_group_photo_success_detail))
        val blue1Color = AppContextHolder.getColor(R.color.ui_common_blue1_color)
        detailInfoString.setSpan(
            ForegroundColorSpan(blue1Color),
            0,
            detailInfoString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        detailInfoString.setSpan(
            object : ClickableSpan() {
                // Opens the Flutter group photo page only when a manager exists, then closes the
                // tip as if the user dismissed it.
                override fun onClick(widget: View) {
                    val manager = GroupPhotoManager.getInstance(videoKit)
                    if (manager != null) {
                        GroupPhotoNavigator.navFlutterPage(view.context, manager)
                        function()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            },
            0,
            detailInfoString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        text.append(detailInfoString)
        toolTip.setText(text)
        toolTip.setOnCloseListener(object : TeleToolTipPopup.OnCloseListener {
            override fun onClose() {
                function()
            }
        })
        // Recomputes the offsets on rotation because the screen width in the centring formula
        // changes.
        toolTip.setOnOrientationChangeListener(object : TeleToolTipPopup.OnOrientationChangeListener {
            override fun onOrientationChange(orientation: Int) {
                updatePosition(toolTip)
            }
        })
        return GuideManager.show(GuideManager.Builder.of(view.context), toolTip, GUIDE_ID, null)
    }

    override fun onGroupPhotoStateChange(
        oldState: GroupPhotoManager.State,
        nowState: GroupPhotoManager.State
    ) {
        handleState(nowState, true)
    }

    private fun updatePosition(popup: TeleToolTipPopup) {
        val view = anchorView ?: return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val tipWidth = liveTimeStatistics //提示固定宽度，方便计算居中偏移量
        // Cancels the anchor's screen x and adds the margin that centres the fixed-width tip; with
        // a 1080px screen, a 736px tip and the anchor at x 500, the offset is -500 + 172 = -328.
        val xOffset = -location[0] + (DisplayUtils.getScreenWidth(view.context) - tipWidth) / 2
        val containerPadding = DisplayUtils.dp(view.context, 8f)
        val yOffset = -containerPadding
        popup.setXOffset(xOffset)
        popup.setYOffset(yOffset)
    }
}
