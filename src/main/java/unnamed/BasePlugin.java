package unnamed;

import android.app.Application;

/** Base of a registry plugin that starts with the app. */
public class BasePlugin {
    public BasePlugin() {
    }

    /** The flag says whether the plugin was made as a working one; nothing reads it yet. */
    public BasePlugin(boolean success) {
    }

    /** Runs once at launch, when the plugin framework starts. */
    public void init(Application application) {
    }
}
