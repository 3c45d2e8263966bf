package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Live permission tips.
 */
public final class PermissionChecker {

    public static void showNoPermissionTip(Context context) {
        Toast.makeText(context, R.string.dt_live_share_no_public_permission, Toast.LENGTH_SHORT).show();
    }
}
