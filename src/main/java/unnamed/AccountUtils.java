package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import java.util.Locale;

/**
 * Mail account names: the account of an address is its trimmed lower-case form; a domain listed in the "mail"
 * config "big_attachment_excluded_domains" (comma-separated) is excluded from big attachments.
 */
public final class AccountUtils {

    public static String getAccountName(String email) {
        return TextUtils.isEmpty(email) ? email : email.trim().toLowerCase(Locale.ROOT);
    }

    public static boolean isExcluded(String email) {
        String domain = AccountChecks.getDomain(email);
        if (domain == null) {
            return true;
        }
        String excluded = GaeaConfigInterface.readString(GaeaConfigInterface.getInstance(), "mail",
                "big_attachment_excluded_domains", "");
        for (String item : excluded.split(",")) {
            if (domain.equalsIgnoreCase(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
