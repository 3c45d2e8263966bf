// Stand-in for the mail SDK's restful-API switches: read from the app's "mail" config.
package com.alibaba.alimei.restfulapi.utils;

public final class MailRestfulGrayUtils {
    public static boolean isDetailSupportPassword() {
        return ARFGrayUtils.isGaeaConfigOpen("detail_support_password", false);
    }
}
