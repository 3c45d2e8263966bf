/*
 * Callback for an internal-meeting switch request: success is ignored, and on failure the item
 * re-reads the conference so its switch again matches the actual internal state.
 */
package unnamed

import com.alibaba.android.mozisdk.utils.DDCallback

class InternalMeetingCallback(private val item: InternalMeetingItem) : DDCallback<Any?> {

    override fun onSuccess(o: Any?) {
        // do nothing
    }

    override fun onFail(error: ErrorInfo?) {
        item.refreshState()
    }
}
