package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.sdk.AlimeiSDK;
import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks on mail accounts and addresses: an address has a local part, "@" and a dotted domain; an account is valid
 * once it is logged in on this device.
 */
public final class AccountChecks {

    public static boolean isAccountAddress(String address) {
        String domain = getDomain(address);
        return domain != null && domain.indexOf('.') > 0 && !domain.endsWith(".");
    }

    static String getDomain(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        int at = address.indexOf('@');
        return at <= 0 || at != address.lastIndexOf('@') ? null : address.substring(at + 1);
    }

    public static boolean isSupported(String email) {
        return isAccountAddress(email);
    }

    public static boolean hasLocalAccount(String accountName) {
        return AlimeiSDK.hasAccount(accountName);
    }

    public static boolean isValidAccount(String accountName) {
        return isAccountAddress(accountName) && hasLocalAccount(accountName);
    }

    /** The account's mails are on this device, so a mail of it opens directly. */
    public static boolean isMailUrl(String accountName) {
        return isValidAccount(accountName);
    }

    /** The addresses a mail went to (to, then cc), each once. */
    public static List<String> getRecipientEmails(MailDetailModel mail) {
        List<String> emails = new ArrayList<>();
        addEmails(emails, mail.to);
        addEmails(emails, mail.cc);
        return emails;
    }

    private static void addEmails(List<String> emails, List<AddressModel> addresses) {
        if (addresses == null) {
            return;
        }
        for (AddressModel address : addresses) {
            if (address != null && !TextUtils.isEmpty(address.address) && !emails.contains(address.address)) {
                emails.add(address.address);
            }
        }
    }
}
