package unnamed;

import com.alibaba.android.dingtalkui.skin.IDtSkinView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** The app's skin: whether one is on, and the pages that redraw when it changes. */
public final class SkinManager {
    public final AtomicBoolean skinEnabled = new AtomicBoolean(false);
    private final List<IDtSkinView> views = new CopyOnWriteArrayList<>();

    public static final class Holder {
        public static final SkinManager INSTANCE = new SkinManager();
    }

    public void register(IDtSkinView view) {
        views.add(view);
    }

    public void unregister(IDtSkinView view) {
        views.remove(view);
    }

}
