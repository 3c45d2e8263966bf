package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.doraemon.Doraemon;

/** The app context (the one Doraemon was given at start) and its resources by id. */
public final class AppContext {

    public static Context context = Doraemon.getContext();
    public static Context a = context;

    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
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
}
