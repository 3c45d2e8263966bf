/*
 * Asks the system telephony service, through the app context, for the current call state; one
 * shared instance answers.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Whether a phone (carrier) call is ringing or going on.
 */
public final class PhoneCallMonitor {
    private static final PhoneCallMonitor INSTANCE = new PhoneCallMonitor();

    public static PhoneCallMonitor getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public boolean isBusy() {
        TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.getInstance().getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing and off-hook both count as busy; a device without a telephony service reports
        // not busy.
        return telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }
}
