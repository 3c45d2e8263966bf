/*
 * Sets the conference's orgId extension through its ControlService. turnOn writes the user's main
 * org id as a string and turnOff writes null, and both go through update.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.selrovel.protocol.ipc.IPCShareProxy;

/**
 * Makes a conference internal to the user's main organisation, or open again, through the conference extension.
 */
public final class InternalConfSwitcher {
    private InternalConfSwitcher() {
    }

    public static void turnOn(Activity activity, IConfSession session, DDCallback<?> callback) {
        update(session, String.valueOf(IPCShareProxy.getMainOrgId()), callback);
    }

    public static void turnOff(IConfSession session, DDCallback<?> callback) {
        update(session, null, callback);
    }

    private static void update(IConfSession session, String orgId, DDCallback<?> callback) {
        // A null session, or one without a ControlService, sends nothing and reports failure with
        // code -1. The callback must not be null, because it is called on this path.
        ControlService control = session == null ? null : session.getAPI(ControlService.class);
        if (control == null) {
            callback.onFail(new ErrorInfo("-1", "no conference"));
            return;
        }
        control.updateConfExtensionNoAuth(InternalConfUtils.ORG_ID, orgId, callback);
    }
}
