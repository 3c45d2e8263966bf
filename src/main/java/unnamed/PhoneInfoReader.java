package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** The device's own phone number and its country (area name), as the SIM tells them. */
public final class PhoneInfoReader {

    public static final class PhoneInfo {
        public String phoneNumber;
        public String areaCode;
        public String areaName;
    }

    private PhoneInfoReader() {
    }

    public static PhoneInfo read(Context context) {
        PhoneInfo info = new PhoneInfo();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null) {
            return info;
        }
        try {
            info.phoneNumber = telephony.getLine1Number();
        } catch (SecurityException e) {
            // no phone-number permission: the number stays unknown
        }
        String country = telephony.getSimCountryIso();
        if (country != null && !country.isEmpty()) {
            info.areaName = new Locale("", country.toUpperCase(Locale.ROOT)).getDisplayCountry();
        }
        return info;
    }
}
