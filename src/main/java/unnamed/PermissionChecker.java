package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.android.dingtalk.live.ui.anchor2.AnchorActivity;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.doraemon.navigator.IntentRewriter;

/**
 * Live permission tips, and the screens a live starts on once the server allows it.
 */
public final class PermissionChecker {

    public static void showNoPermissionTip(Context context) {
        Toast.makeText(context, R.string.dt_live_share_no_public_permission, Toast.LENGTH_SHORT).show();
    }

    /** The anchor screen of a live with a push address; the one here serves lives with and without MCS link mic. */
    public static void nav2AnchorActivity(Context context, String cid, IntentRewriter rewriter) {
        nav2AnchorActivity2(context, cid, rewriter);
    }

    public static void nav2AnchorActivity2(Context context, String cid, IntentRewriter rewriter) {
        Intent intent = rewriter.onIntentRewrite(new Intent(context, AnchorActivity.class));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A live still to be created: the live module's create page. */
    public static void nav2CreateLiveActivity(Context context, String cid, IntentRewriter rewriter) {
        LiveInterface.F().a(context, cid, rewriter);
    }
}
