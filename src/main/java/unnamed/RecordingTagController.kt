package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable

/**
 * The recording tag of a conference: while a member records, mRecordingView stands in mContainerView (shown), and
 * it leaves the container when no one records. The container hides when the tag leaves it empty.
 */
class RecordingTagController : ISuspendable {
    lateinit var mContext: Context
    lateinit var mContainerView: ViewGroup
    var mUseContainer: Boolean = false
    var mRecordingAnimatorView: View? = null
    var mRecordingView: View? = null
    private var session: IConfSession? = null

    fun bindSession(session: IConfSession?) {
        this.session = session
    }

    fun isRecording(): Boolean = session?.members?.any { it.isRecording } == true

    fun refreshRecordingState() {
        if (!mUseContainer) return
        val view = mRecordingView ?: return
        if (isRecording()) {
            if (view.parent == null) mContainerView.addView(view, 0)
            mContainerView.visibility = View.VISIBLE
        } else if (view.parent != null) {
            mContainerView.removeView(view)
            if (mContainerView.childCount == 0) mContainerView.visibility = View.GONE
        }
    }

    override fun resume(ctx: IResumeContext?) {
        refreshRecordingState()
    }

    override fun pause(ctx: IPauseContext?) {
        mRecordingAnimatorView?.clearAnimation()
    }
}
