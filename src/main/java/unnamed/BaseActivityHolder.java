package unnamed;

import android.app.Activity;

/** Holds the activity that a page helper works for. */
public class BaseActivityHolder {
    protected final Activity activity;

    public BaseActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
