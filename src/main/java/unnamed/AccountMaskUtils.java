package unnamed;

import android.text.TextUtils;

/**
 * Masks a mail account for logs: the local part keeps its first and last character ("a***e@host").
 */
public final class AccountMaskUtils {

    public static String mask(String accountName) {
        if (TextUtils.isEmpty(accountName)) {
            return accountName;
        }
        int at = accountName.indexOf('@');
        String local = at < 0 ? accountName : accountName.substring(0, at);
        String domain = at < 0 ? "" : accountName.substring(at);
        if (local.length() <= 2) {
            return local.charAt(0) + "***" + domain;
        }
        return local.charAt(0) + "***" + local.charAt(local.length() - 1) + domain;
    }
}
