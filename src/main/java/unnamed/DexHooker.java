// Plain stand-in for the dex-based hidden-API unsealing hook of the host platform: it installs nothing.
package unnamed;

import android.content.Context;

public final class DexHooker {

    public static boolean installDexHook(Context context) {
        return false;
    }
}
