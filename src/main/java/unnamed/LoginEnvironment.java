package unnamed;

import com.alibaba.android.rimet.realm.RealmInterface;

/** Where the login runs: a restricted (dedicated-tenant) environment offers no registration or Alipay login. */
public final class LoginEnvironment {

    public static final class Holder {
        public static final LoginEnvironment INSTANCE = new LoginEnvironment();
    }

    public boolean isRestricted() {
        return RealmInterface.getInstance().isRealmUser();
    }
}
