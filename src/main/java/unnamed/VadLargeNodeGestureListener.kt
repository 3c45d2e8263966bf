/*
 * Handles taps on the large VAD node: a single tap and a double tap both toggle full screen
 * through fullScreenConsumer after setting gallery visibility in the shared speaker data. Both
 * fields are set from outside and may be null, in which case the matching step is skipped.
 */
package unnamed

import android.view.View
import com.alibaba.android.moziapp.ui.MoziMemberItemView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.fragment.speaker.shared.SpeakerModeSharedData
import com.alibaba.android.teleconf.mozi.manager.MCSViewState
import com.alibaba.android.teleconf.mozi.v3.conf.running.IFullScreenConsumer

/**
 * function：VAD 大节点的手势操作监听
 */
class VadLargeNodeGestureListener : View.OnClickListener, MoziMemberItemView.OnDoubleTapListener {

    companion object {
        private const val TAG = "VadLargeNodeGestureListener"
    }

    @JvmField
    var session: IConfSession? = null
    @JvmField
    var fullScreenConsumer: IFullScreenConsumer? = null
    
    override fun onClick(v: View?) {
        ConfLogger.info(TAG, "onSingleTapConfirmed")
        // A single tap always shows the gallery, whichever way the toggle then goes.
        SpeakerModeSharedData.getInstance(session)?.galleryVisible = true
        fullScreenConsumer?.toggleFullScreen()
    }

    override fun onDoubleTap() {
        ConfLogger.info(TAG, "onDoubleTap")
        SpeakerModeSharedData.getInstance(session)
            ?.galleryVisible = MCSViewState.getInstance(session)?.isFullScreen() == true
        fullScreenConsumer?.toggleFullScreen()
    }
}
