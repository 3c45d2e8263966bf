package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.mail.account.MultiMailManager;

/**
 * The mail account to use: an invalid name is replaced by the account last chosen.
 */
public final class MailAccountUtils {

    public static boolean isInvalidAccount(String accountName) {
        return TextUtils.isEmpty(accountName) || !AccountChecks.isAccountAddress(accountName);
    }

    public static String getDefaultAccount() {
        return MultiMailManager.r();
    }
}
