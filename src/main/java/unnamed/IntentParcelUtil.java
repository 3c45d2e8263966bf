package unnamed;

import android.content.Intent;
import android.os.Parcelable;

/** Reads a Parcelable extra of the given type; null when it is missing or of another type. */
public final class IntentParcelUtil {
    private IntentParcelUtil() {
    }

    public static <T> T getParcelable(Intent intent, String key, Class<T> type) {
        Parcelable value = intent.getParcelableExtra(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
