package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.mail.account.MultiMailManager;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/**
 * The mail account to use: an invalid name is replaced by the account last chosen. An account outside the org
 * mail domains (the "mail" config "org_mail_domains", comma-separated) is external.
 */
public final class MailAccountUtils {

    public static boolean isInvalidAccount(String accountName) {
        return TextUtils.isEmpty(accountName) || !AccountChecks.isAccountAddress(accountName);
    }

    public static String getDefaultAccount() {
        return MultiMailManager.r();
    }

    public static boolean isExternalAccount(String accountName) {
        String domain = AccountChecks.getDomain(accountName);
        String orgDomains = GaeaConfigInterface.readString(GaeaConfigInterface.getInstance(), "mail", "org_mail_domains",
                "");
        for (String item : orgDomains.split(",")) {
            if (domain != null && domain.equalsIgnoreCase(item.trim())) {
                return false;
            }
        }
        return true;
    }
}
