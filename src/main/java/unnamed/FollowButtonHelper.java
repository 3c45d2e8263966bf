/*
 * Adds one text button to the container when constructed and binds it to the user given last, so
 * the label follows that user's followed flag. Style fields reach the button only when
 * refreshStyle runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.CCRecommendUserObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * The follow button of a user: a tap follows the user through FollowManager, and the listener is
 * told once it succeeds; the button takes the style it is given.
 */
public final class FollowButtonHelper {

    public interface FollowListener {
        void onFollowChanged(long uid, String tag, boolean isFollow);
    }

    /** The button's look. */
    public static final class FollowStyle {
        public Drawable background;
        public int textColor;
        public int hintColor;
        public int borderColor;
        public int iconColor;
    }

    public FollowListener followListener;
    public FollowStyle style;
    private final TextView button;
    private CCRecommendUserObject user;

    public FollowButtonHelper(ViewGroup container) {
        button = new TextView(container.getContext());
        button.setText(R.string.dt_circle_follow);
        button.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, not dp.
        button.setPadding(16, 0, 16, 0);
        container.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        button.setOnClickListener(v -> follow());
    }

    public void bindUser(CCRecommendUserObject user) {
        this.user = user;
        // A null user shows the follow label.
        button.setText(user != null && user.beenFollowed ? R.string.dt_circle_been_followed : R.string.dt_circle_follow);
    }

    public void refreshStyle() {
        if (style != null) {
            button.setBackground(style.background);
            button.setTextColor(style.textColor);
        }
    }

    private void follow() {
        // Captures the user bound at tap time, so the callback marks the tapped user even if
        // bindUser rebinds the button before the answer arrives.
        final CCRecommendUserObject target = user;
        // No request is sent for an unbound or already followed user, so taps after a success do
        // nothing.
        if (target == null || target.beenFollowed) {
            return;
        }
        FollowManager.getInstance().follow2(target.uid, new ApiEventListener<Boolean>() {
            @Override
            public void onDataReceived(Boolean followed) {
                // Only an explicit true counts; null or false leaves the flag and the label
                // unchanged.
                if (!Boolean.TRUE.equals(followed)) {
                    return;
                }
                target.beenFollowed = true;
                // Relabels only if the button still shows the same uid. For example, tap uid 7,
                // then rebind to uid 9: user 7 is marked followed, but the label for 9 is left as
                // it is.
                if (user != null && user.uid == target.uid) {
                    button.setText(R.string.dt_circle_been_followed);
                }
                // The listener is optional; this path always reports tag "follow" with true.
                if (followListener != null) {
                    followListener.onFollowChanged(target.uid, "follow", true);
                }
            }

            @Override
            public void onException(String code, String reason) {
                // On failure the user stays unfollowed, so a later tap sends the request again.
                CircleLogger.log("FollowButtonHelper, ", "follow failed: ", code, reason);
            }
        });
    }
}
