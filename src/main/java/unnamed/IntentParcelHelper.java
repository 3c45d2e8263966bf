package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads an extra of an Intent whatever its kind (Parcelable or Serializable); null when absent.
 */
public final class IntentParcelHelper {

    public static Object getExtra(Intent intent, String key) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        return extras != null ? extras.get(key) : null;
    }
}
