package unnamed;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * A feed's pull-to-refresh callbacks; the feed may be pulled only while its content is at the top.
 */
public abstract class PullRefreshHandler implements PtrHandler {

    public static boolean isContentAtTop(View content) {
        return !PtrDefaultHandler.canChildScrollUp(content);
    }
}
