/*
 * Shows a cloud-recording tooltip anchored to a view when feature, business-control and
 * restriction gates pass. It registers no listener, so it is evaluated only when show() is called
 * from outside. show() builds or reuses a ShareGuideController tagged under GUIDE_TYPE. It then
 * schedules a one-shot PreDraw callback that stores the controller in guider only once it reports
 * being attached. Clicking or closing the tip, dismiss() and destroy() all release it through
 * dismissGuide().
 */
package unnamed

import android.content.Context
import android.view.View
import com.alibaba.android.mozisdk.SessionConfig
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.guide.TeleNewerGuidePresenter
import com.alibaba.android.teleconf.widget.guide.TeleToolTipPopup

class CloudRecordGuidePresenter : TeleNewerGuidePresenter {
    private var anchorView: View? = null
    private var session: IConfSession? = null
    /**
     * Set only by CloudRecordAttachRunnable and cleared by dismissGuide(); null makes the next
     * show() build a new popup.
     */
    private var guider: ShareGuideController? = null

    override fun create(confSession: IConfSession?, anchorView: View?) {
        session = confSession
        this.anchorView = anchorView
    }

    override fun destroy() {
        dismissGuide(false)
    }

    override fun dismiss(needExpose: Boolean) {
        dismissGuide(needExpose)
    }

    /**
     * Hides only with exposure requested and the tip showing; release always happens and the field
     * is cleared.
     */
    private fun dismissGuide(needExpose: Boolean) {
        guider?.let { g ->
            if (needExpose && g.isShown) {
                g.hide()
            }
            g.release()
        }
        guider = null
    }

    override fun show() {
        var newGuider: ShareGuideController? = null

        // The business gate passes when BIZ_FUNCTION_CONTROL_ENABLE is false or absent. When it is
        // on, the business service must report the cloud-recording function enabled, and a missing
        // session or service fails the check.
        val show = DeviceProfile.isCloudRecordGuideEnabled() &&
                // 云录制会员功能控制开关
                (session?.sessionConfig?.getProperty(SessionConfig.GrayKey.BIZ_FUNCTION_CONTROL_ENABLE) != true || session?.confBusinessService?.isFunctionEnabled(FUNCTION_KEY_CONF_TO_CLOUDRECORDING) == true)
                && !GuideRestrictions.isBlockedForCloud()
                && ConfUtils.isGuideAllowed(session, true)
                && let {
            // This counts the GuideConstants keys that localExtension marks true; with the limit
            // of 2, the tip shows only while zero or one are set.
            var newbieCount = 0
            for (guideType in GuideConstants.keys) {
                if (session?.localExtension?.get(guideType) == true) {
                    newbieCount++
                }
            }
            newbieCount < MAX_SHOW_COUNT_FOR_ONE_FEATURE
        }

        if (show) {
            // Anything but a guider tagged 1 under this key, null included, leads to a new popup.
            if (guider?.get(GUIDE_TYPE) as? Int != GUIDER_TYPE_NEW) {
                anchorView?.let { v ->
                    val popup = CloudRecordTipPopup(v, v.context).apply {
                        setText(AppContextHolder.getString(R.string.dt_conf_guide_cloud_record))
                        setAnchorView(v)
                        setGravity(0)
                        setOnTipClickListener(CloudRecordClickListener(this@CloudRecordGuidePresenter, v))
                        // Only the vertical offset is set; no arrow offset or side margin is
                        // applied here.
                        setOffsetY(-DisplayUtils.dpToPx(v.context, 8f))           // 距离anchor的偏移量
                        setOnCloseListener(CloudRecordCloseListener(this@CloudRecordGuidePresenter, v))
                    }

                    // This tag is what the reuse check above reads.
                    newGuider = GuideManager.builder.create(v.context)
                        .attach(popup, 103, CLOUD_RECORD_GUIDE_KEY, ConfGuiderShowStrategy(session))
                        .apply { put(GUIDE_TYPE, GUIDER_TYPE_NEW) }
                }
            } else {
                // 复用已有的引导, 重新设置锚点
                guider?.let { g ->
                    newGuider = g
                    // On reuse the popup is pointed at the current anchor, which may have changed
                    // since it was built.
                    g.popup?.setAnchorView(anchorView)
                }
            }
        }

        // 绘制前引导已挂载时, 才保存到 presenter
        newGuider?.let { guide ->
            anchorView?.let { v ->
                PreDrawUtils.addOneShotListener(v, CloudRecordAttachRunnable(v, guide, this))
            }
        }


    }


    private class CloudRecordClickListener(
        private val presenter: CloudRecordGuidePresenter,
        private val anchor: View
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Click and close both dismiss with exposure requested, so a visible tip is hidden
            // before release.
            presenter.dismissGuide(true)
        }
    }

    private class CloudRecordCloseListener(
        private val presenter: CloudRecordGuidePresenter,
        private val anchor: View
    ) : TeleToolTipPopup.OnCloseListener {
        override fun onClose() {
            presenter.dismissGuide(true)
        }
    }

    private class CloudRecordTipPopup(
        private val anchor: View?,
        context: Context?
    ) : TeleToolTipPopup(context) {

    }

    private class CloudRecordAttachRunnable(
        private val anchor: View,
        private val guide: ShareGuideController,
        private val presenter: CloudRecordGuidePresenter
    ) : Runnable {
        override fun run() {
            // If the guide is not attached at this point it is dropped, and guider stays as it
            // was.
            if (guide.isAttached()) {
                presenter.guider = guide
            }
        }
    }

    private companion object {
        private const val GUIDE_TYPE = "new_guide_type"
        private const val GUIDER_TYPE_NEW = 1
        private const val CLOUD_RECORD_GUIDE_KEY = "conf_cloud_record_tips"
        /**
         * Function key checked only while the business function control gate is on.
         */
        private const val FUNCTION_KEY_CONF_TO_CLOUDRECORDING = "enable_conf_to_cloudrecording"
        private const val MAX_SHOW_COUNT_FOR_ONE_FEATURE = 2
    }
}
