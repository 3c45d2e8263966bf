package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** The app context under another name: the one of AppContextHolder2 (and of Doraemon). */
public final class AppContextHolder {

    /** The app context, with the signed-in account at hand. */
    public static final class HeldContext extends ContextWrapper {
        public final AppContextHolder2.Account userContext = AppContextHolder2.getInstance().account;

        HeldContext(Context base) {
            super(base);
        }
    }

    private AppContextHolder() {
    }

    public static AppContextHolder2 getInstance() {
        return AppContextHolder2.getInstance();
    }

    public static AppContextHolder2 a() {
        return AppContextHolder2.getInstance();
    }

    public static Context getContext() {
        return AppContextHolder2.getInstance().getContext();
    }

    public static HeldContext get() {
        return new HeldContext(getContext());
    }
}
