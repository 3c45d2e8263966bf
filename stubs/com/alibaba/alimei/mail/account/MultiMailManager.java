// Stand-in for the mail module's multi-account manager: the login mode the server gave and the account last chosen.
package com.alibaba.alimei.mail.account;

import com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel;

public final class MultiMailManager {
    private static final MultiMailManager INSTANCE = new MultiMailManager();
    private SimpleUserMailLoginModeModel loginMode;
    private String originalAccount;

    public static MultiMailManager getInstance() {
        return INSTANCE;
    }

    public static MultiMailManager a() {
        return INSTANCE;
    }

    /** The account last chosen, or null. */
    public static String r() {
        return INSTANCE.originalAccount;
    }

    /** Chooses the account. */
    public static void c(String accountName) {
        INSTANCE.originalAccount = accountName;
    }

    public void saveLoginMode(SimpleUserMailLoginModeModel model) {
        loginMode = model;
    }

    public SimpleUserMailLoginModeModel getLoginMode() {
        return loginMode;
    }

    public void resetLoginMode() {
        loginMode = null;
    }
}
