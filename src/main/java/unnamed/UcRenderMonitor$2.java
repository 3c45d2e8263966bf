package unnamed;

import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.uc.webview.export.WebView;

/**
 * Retry task. It reloads the view unless the view is destroyed, and installs the render-ready
 * client first.
 */
public final class UcRenderMonitor$2 implements Runnable
{
    final WebView val$view;
    final String val$url;
    final UcRenderMonitor monitor;
    
    public UcRenderMonitor$2(final UcRenderMonitor monitor, final WebView val$view, final String val$url) {
        this.monitor = monitor;
        this.val$view = val$view;
        this.val$url = val$url;
    }
    
    @Override
    public final void run() {
        if (!this.val$view.isDestroied()) {
            // The client is created once per monitor and reused on later retries. It is attached
            // only when the view has a UC extension.
            if (this.monitor.ucClient == null) {
                this.monitor.ucClient = this.monitor.new RenderReadyClient();
                if (this.val$view.getUCExtension() != null) {
                    this.val$view.getUCExtension().setClient(this.monitor.ucClient);
                }
            }
            // Traces the gone count as it stands before the reload.
            RuntimeTrace.trace("UCCore", null, "uc_core_init", "onRetry", " url = ", this.val$url, "RenderProcessGoneCount = ", this.monitor.renderProcessGoneCount);
            this.val$view.reload();
        }
    }
}
