/*
 * Receives the stream loader's bind result. A true Boolean posts a LoadTask to initialize the
 * renderer; false or a failure leaves the renderer uninitialized.
 */
package unnamed;

import com.alibaba.android.mozisdk.utils.DDCallback;

final class StreamBindCallback implements DDCallback {
    final StreamRenderer owner;

    StreamBindCallback(StreamRenderer streamRenderer2) {
        super();
        owner = streamRenderer2;
    }

    @Override
    public final void onSuccess(Object object1) {

        if (((Boolean) object1).booleanValue()) {
            MoziThreadUtils.post(new LoadTask(this));
        }
    }

    @Override
    public final void onFail(ErrorInfo errorInfo) {
    }
}
