/*
 * Opens the attachment preview page when an API call succeeds. onDataReceived asks the navigator
 * artifact to go from the stored context to a fixed route, using the app's package name. It passes
 * this listener to AttachmentPreviewIntentRewriter, which can read the attachment, file name, path
 * and flags stored here. Failures are only logged, and progress is ignored.
 */
package unnamed;

import android.content.Context;

import com.alibaba.alimei.sdk.model.AttachmentModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

final class AttachmentNavListener implements ApiEventListener {

    /**
     * Always null; no method in this class forwards anything to it.
     */
    final ApiEventListener listener = null;

    final Context context;

    final AttachmentModel attachment;

    final String fileName;

    final String filePath;

    /**
     * Set to true by the constructor whatever the caller passes.
     */
    final boolean ready;

    final boolean readOnly;

    final boolean forceOpen;

    /**
     * 构造函数
     */
    AttachmentNavListener(Context context, AttachmentModel attachment, String fileName, String filePath, boolean readOnly, boolean forceOpen) {
        this.context = context;
        this.attachment = attachment;
        this.fileName = fileName;
        this.filePath = filePath;
        this.ready = true;
        this.readOnly = readOnly;
        this.forceOpen = forceOpen;
    }

    @Override
    public final void onException(String code, String err) {
        MailLogger.log("navToAttachment", code, err);
    }

    @Override
    public final void onProgress(Object data, int process) {
    }

    /**
     * The received data is ignored; only this listener's fields reach the intent rewriter.
     */
    @Override
    public final void onDataReceived(Object data) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR"))
                .from(context)
                .to("https://qr.app.example/mail/mailattach.html", AppContextHolder.getInstance().getContext().getPackageName(), new AttachmentPreviewIntentRewriter(this));
    }
}
