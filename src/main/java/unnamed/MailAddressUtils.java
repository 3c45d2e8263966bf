/*
 * Static helpers for mail addresses. One builds a short comma-separated alias line from a mail's
 * sender and, for account type 2, its recipients. One reads the forbidden flag of an extend-header
 * model, and one decides whether quotes are cut for an account.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.alimei.sdk.model.AddressModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.alimei.sdk.model.MailExtendHeaderModel;
import com.alibaba.doraemon.performance.DDStringBuilder;

import java.util.ArrayList;

public final class MailAddressUtils {

    /**
     * Returns null for a null mail; otherwise the caller's list is cleared and refilled with the
     * sender followed by the recipients, so it doubles as output.
     */
    public static String getTopAliases(MailDetailModel mailModel, int accountType, ArrayList<AddressModel> addressModels) {
        if (mailModel == null) {
            return null;
        }
        // 3个人
        int maxSize = 3;

        DDStringBuilder addNameBuilder = new DDStringBuilder();
        addressModels.clear();
        if (mailModel.from != null) {
            addressModels.add(mailModel.from);
        }
        // Only account type 2 adds the to-list, skipping null entries; other types show just the
        // sender.
        if (accountType == 2) {
            if (mailModel.to != null) {
                for (AddressModel addressModel : mailModel.to) {
                    if (addressModel == null) {
                        continue;
                    }
                    addressModels.add(addressModel);
                }
            }
        }

        int i = 0;
        for (AddressModel addressModel : addressModels) {
            // Entries without an alias are skipped and are not counted, and after three names the
            // loop still runs but appends nothing; for example, aliases A, empty, B, C, D give
            // "A,B,C".
            if (i >= maxSize || TextUtils.isEmpty(addressModel.alias)) {
                continue;
            }
            if (i > 0) {
                addNameBuilder.append(",");
            }
            i++;
            addNameBuilder.append(addressModel.alias);
        }

        return addNameBuilder.toString();
    }

    public static boolean isForbidden(Object addressModel) {
        // Any other object, including null, counts as not forbidden.
        if (addressModel instanceof MailExtendHeaderModel) {
            return ((MailExtendHeaderModel)addressModel).isForbidden;
        }

        return false;
    }


    /** An external account's server does not take the quoted mail whole, so the quote is cut. */
    public static boolean needsCutQuote(String accountName) {
        return MailAccountUtils.isExternalAccount(accountName);
    }
}
