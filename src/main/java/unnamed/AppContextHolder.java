package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.auth.AuthService;
import com.google.gson.Gson;

/**
 * The app's context, its resources by id, and who is signed in. The context is the one Doraemon was given at
 * start; the account reads the user engine, and the login state the IM auth service.
 */
public final class AppContextHolder {

    /** The signed-in account (also reached as accountService and playerController). */
    public static final class Account {
        public long getCurrentUid() {
            return UserEngineInterface.getInstance().getCurrentUid();
        }
    }

    public static final class LoginState {
        public boolean isLogin() {
            return AuthService.getInstance().isLogin();
        }
    }

    /** Turns a server error into the message to show; no error code has a message of its own here. */
    public static final class ErrorProcessor {
        public String processError(String code, String message) {
            return null;
        }
    }

    /** The app's one JSON mapper. */
    public static final class JsonService {
        private final Gson gson = new Gson();

        public Gson getGson() {
            return gson;
        }
    }

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static Context context = Doraemon.getContext();
    public static Context a = context;

    public final Account account = new Account();
    public final Account accountService = account;
    public final Account playerController = account;
    public final LoginState loginState = new LoginState();
    public final ErrorProcessor errorProcessor = new ErrorProcessor();
    public final JsonService jsonService = new JsonService();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public static AppContextHolder a() {
        return INSTANCE;
    }

    public Context getContext() {
        return current();
    }

    /** Doraemon's context, which the fields then follow (a new application replaces the old one). */
    private static Context current() {
        Context latest = Doraemon.getContext();
        if (latest != null && latest != context) {
            context = latest;
            a = latest;
        }
        return context;
    }

    public static String getString(int id) {
        return current().getString(id);
    }

    public static String getStringRes(int id) {
        return getString(id);
    }

    public static int getColor(int id) {
        return current().getColor(id);
    }

    public static int resolveColor(int id) {
        return getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return current().getDrawable(id);
    }

    public static int getDimensionPixelSize(int id) {
        return current().getResources().getDimensionPixelSize(id);
    }

    public static int getDimen(int id) {
        return getDimensionPixelSize(id);
    }

    public static int liveTimeStatistics(int id) {
        return getDimensionPixelSize(id);
    }

    public Context getAppContext() {
        return getContext();
    }

    public Context c() {
        return getContext();
    }

    public Context getApplicationContext() {
        Context context = getContext();
        return context == null ? null : context.getApplicationContext();
    }

    public Application getApplication() {
        return (Application) getApplicationContext();
    }
}
