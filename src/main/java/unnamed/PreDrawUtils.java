package unnamed;

import android.view.View;

import androidx.core.view.ViewKt;

import kotlin.Unit;

/** Runs an action once, at a view's next pre-draw. */
public final class PreDrawUtils {
    private PreDrawUtils() {
    }

    public static void addOneShotListener(View view, Runnable action) {
        ViewKt.doOnPreDraw(view, drawn -> {
            action.run();
            return Unit.INSTANCE;
        });
    }
}
