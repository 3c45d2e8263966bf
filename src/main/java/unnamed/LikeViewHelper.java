package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.UserObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/**
 * The like button of a post: it shows the like count and whether the user liked the post, and a
 * tap likes or unlikes it through the content server; the callback hears of the tap and of the
 * answer, and the button then shows the post again.
 */
public final class LikeViewHelper {

    public boolean isTextPostInList;
    public boolean needTextHeightFix;
    public BasePopLottieAnimator animator;
    public IPostActionCallback actionCallback;
    public ContentObject content;
    private final TextView likeView;

    public LikeViewHelper(ViewGroup likeGroup) {
        likeView = likeGroup.findViewById(R.id.itv_profession_like);
        likeGroup.setOnClickListener(v -> {
            if (content != null) {
                if (content.hasLiked) {
                    unlike();
                } else {
                    like(null, CircleUserManager.getInstance().currentUser, null);
                }
            }
        });
    }

    public void setTextColor(int color) {
        likeView.setTextColor(color);
    }

    public void bindContent(ContentObject content) {
        this.content = content;
        if (content == null) {
            return;
        }
        likeView.setSelected(content.hasLiked);
        if (content.likedCount > 0) {
            likeView.setText(SwipeHelper.formatCount(content.likedCount));
        } else {
            likeView.setText(R.string.dt_circle_like);
        }
    }

    /** Likes the post as the user; event is where the like was made, null for the button. */
    public void like(MotionEvent event, UserObject user, Object extras) {
        send(true, event);
    }

    private void unlike() {
        send(false, null);
    }

    private void send(final boolean like, MotionEvent event) {
        final ContentObject post = content;
        if (actionCallback != null) {
            actionCallback.onLikeAction(like, event);
        }
        ContentRequestManager.getInstance().likePost(post.postId, like, new ApiEventListener<Boolean>() {
            @Override
            public void onDataReceived(Boolean success) {
                confirm(post, like, Boolean.TRUE.equals(success));
            }

            @Override
            public void onException(String code, String reason) {
                confirm(post, like, false);
            }
        });
    }

    private void confirm(ContentObject post, boolean like, boolean success) {
        if (actionCallback != null) {
            actionCallback.onLikeActionConfirmed(true, success, like);
        }
        if (post == content) {
            bindContent(content);
        }
    }
}
