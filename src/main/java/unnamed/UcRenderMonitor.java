/*
 * Counts render process losses of a UC WebView, reports each one when a switch is on, and reloads
 * the page through a RetryTask posted to the main looper. The first retry also installs
 * RenderReadyClient on the view's UC extension. From then on, each render-ready event schedules
 * resetCountTask, so the count returns to 0 ten seconds after the latest ready event.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.lightapp.runtime.monitor.RuntimeTrace;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCClient;

import java.util.HashMap;

public final class UcRenderMonitor {
    /**
     * Counted up by onRenderProcessGone; reset to 0 by resetCountTask on the main handler.
     */
    public int renderProcessGoneCount;
    /**
     * Created once per monitor by the first RetryTask that runs on a live view. It is kept even if
     * that view had no UC extension to receive it.
     */
    UCClient ucClient = null;
    /**
     * Bound to the main looper, so resetCountTask and every RetryTask run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable resetCountTask = new Runnable() {
        @Override
        public final void run() {
            UcRenderMonitor.this.renderProcessGoneCount = 0;
        }
    };
    
    public UcRenderMonitor() {
        super();
    }
    
    /**
     * The view's render process is gone: counts it, reports it and retries the page (RetryTask).
     */
    public void onRenderProcessGone(final WebView view, final String url, final String desc) {
        this.renderProcessGoneCount++;
        // The count sent is the value after this increment, so the first loss reports 1.
        reportRenderProcessGone(url, this.renderProcessGoneCount, desc);
        // Posting instead of calling defers the reload to a later pass of the main loop.
        this.handler.post(new RetryTask(this, view, url));
    }

    public static void reportRenderProcessGone(final String s, final int i, final String s2) {
        if (SwitchConfig.isEnabled("ra_511x_uc_render_process_gone_alarm_android")) {
            // A capacity of 3 matches the three entries put below.
            final HashMap<String, String> hashMap = new HashMap<String, String>(3);
            hashMap.put("url", s);
            hashMap.put("desc", s2);
            hashMap.put("count", String.valueOf(i));
            ReportClient.report("RenderProcessGone", hashMap, 205600028);
        }
    }
    
    final class RenderReadyClient extends UCWebViewEventClient
    {
        RenderReadyClient() {
            super();
        }
        
        @Override
        public final void onWebViewEvent(final WebView webView, final int n, final Object o) {
            // 107: render process ready; the gone count is reset ten seconds later
            if (107 == n) {
                RuntimeTrace.trace("UCCore", null, "uc_core_init", "onWebViewEvent ", "RENDER_PROCESS_READY");
                // Removing first keeps a single pending reset, timed from the latest ready event.
                UcRenderMonitor.this.handler.removeCallbacks(UcRenderMonitor.this.resetCountTask);
                UcRenderMonitor.this.handler.postDelayed(UcRenderMonitor.this.resetCountTask, 10000L);
            }
            super.onWebViewEvent(webView, n, o);
        }
    }

    public static final class RetryTask implements Runnable
    {
        final WebView view;
        final String url;
        final UcRenderMonitor monitor;
    
        public RetryTask(final UcRenderMonitor monitor, final WebView view, final String url) {
            this.monitor = monitor;
            this.view = view;
            this.url = url;
        }
    
        @Override
        public final void run() {
            // A destroyed view is neither reloaded nor given the client.
            if (!this.view.isDestroied()) {
                if (this.monitor.ucClient == null) {
                    this.monitor.ucClient = this.monitor.new RenderReadyClient();
                    if (this.view.getUCExtension() != null) {
                        this.view.getUCExtension().setClient(this.monitor.ucClient);
                    }
                }
                RuntimeTrace.trace("UCCore", null, "uc_core_init", "onRetry", " url = ", this.url, "RenderProcessGoneCount = ", this.monitor.renderProcessGoneCount);
                this.view.reload();
            }
        }
    }
}
