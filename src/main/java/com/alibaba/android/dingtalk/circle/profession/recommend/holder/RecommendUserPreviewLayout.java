/*
 * Shows a recommended-users card: a title, an image, a selectable user list, a message and a
 * follow button that batch-follows the selected users. The bind methods fill the views, and
 * bindUsers needs the public contentDetail set first because it reads the user rows from there.
 * The list view reports back through ActionCallback: selection changes reset the followed state,
 * and follow start and finish toggle the button. After a successful follow, autoSlideRunnable runs
 * two seconds later and asks feedContext to move to the next page, unless a new selection cancels
 * it first.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.CCRecommendUserObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.RecommendUserContentDetailObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleImageView;
import com.alibaba.android.dingtalk.circle.profession.widget.UserRecommendRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CircleLogger;
import unnamed.CollectionUtils;
import unnamed.FollowManager;
import unnamed.R;
import unnamed.UtStatistics;

/**
 * 用户列表预览布局
 *
 */
public class RecommendUserPreviewLayout extends BasePostPreviewLayout implements View.OnClickListener,
                                                                                 UserRecommendRecyclerView.ActionCallback {
    /** 标题view */
    private TextView titleView;
    /** 展位图片view */
    private ProfessionCircleImageView imageView;
    /** 用户列表 view*/
    private UserRecommendRecyclerView recommendRecyclerView;
    /** 推荐消息 */
    private TextView messageView;
    /** 关注 */
    private TextView followButton;
    /** pager index */
    public int pagerIndex;

    /** content 详情 */
    public ContentObject content;
    /** content 详情 */
    public RecommendUserContentDetailObject contentDetail;

    /** 关注成功状态 */
    private boolean followed;

    /** 触发滚动回调接口 */
    public IPagerFeedContext feedContext;

    @Override
    public final View inflateLayout() {
        // Registering this layout as the list's ActionCallback is what routes selection and follow
        // events into onSelectChanged, onFollowActionStart and onFollowActionFinish.
        LayoutInflater.from(getContext()).inflate(R.layout.item_pager_recommend_user_layout, this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
        imageView = (ProfessionCircleImageView) findViewById(R.id.piv_photo);
        recommendRecyclerView = (UserRecommendRecyclerView) findViewById(R.id.rv_list);
        recommendRecyclerView.setActionCallback(this);

        messageView = (TextView) findViewById(R.id.tv_msg);
        followButton = (TextView) findViewById(R.id.tv_button);
        followButton.setOnClickListener(this);
        return findViewById(R.id.ll_container);
    }

    /**
     * 绑定用户列表
     *
     * @param selectTime 选中的时间戳
     * @param userList 推荐用户列表集
     */
    public final void bindUsers(long selectTime, List<CCRecommendUserObject> userList) {
        // userList only decides visibility. The rows themselves are copied from
        // contentDetail.recommendUserModelList, so contentDetail must be non-null whenever
        // userList is non-empty.
        if (CollectionUtils.isEmpty(userList)) {
            recommendRecyclerView.setVisibility(GONE);
            return;
        }

        recommendRecyclerView.setVisibility(VISIBLE);
        UserRecommendRecyclerView recyclerView = recommendRecyclerView;
        List<CCRecommendUserObject> recommendUserList = contentDetail.recommendUserModelList;
        Map<String, String> utParams = getUtParams();
        recyclerView.selectTime = selectTime;
        // The old rows are cleared first so repeated binds don't duplicate users. Null entries are
        // skipped, and every kept user starts selected.
        recyclerView.recommendUserList.clear();
        recyclerView.utParams = utParams;
        if (!CollectionUtils.isEmpty(recommendUserList)) {
            // 推荐用户默认全部选中
            for (CCRecommendUserObject user : recommendUserList) {
                if (user != null) {
                    user.localSelected = true;
                    recyclerView.recommendUserList.add(user);
                }
            }
        }
        // The adapter is refreshed before onListUpdated, so the list's own follow-up work sees the
        // rebuilt rows.
        recyclerView.adapter.notifyDataSetChanged();
        recyclerView.onListUpdated();
    }

    /** 推荐广告关注时自动滚动显示 */
    public final Runnable autoSlideRunnable = new Runnable() {
        @Override
        public final void run() {
            // With no feedContext, the scheduled slide is a no-op.
            if (feedContext != null) {
                feedContext.slideToNextPage();
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == followButton) {
            UserRecommendRecyclerView recyclerView = recommendRecyclerView;
            long selectTime = recyclerView.selectTime;
            // 防止重复提交关注请求
            if (!recyclerView.followInProgress.getAndSet(true)) {
                Map selectedUserIdMap = recyclerView.getSelectedUserIdMap();
                if (selectedUserIdMap.isEmpty()) {
                    recyclerView.followInProgress.set(false);
                    return;
                }

                // The selected user ids are the keys of the map. The map itself is handed to the
                // result listener below.
                ArrayList uidList = new ArrayList<>(selectedUserIdMap.keySet());
                if (CollectionUtils.isEmpty(uidList)) {
                    CircleLogger.log("URRV, ", "batchFollowUidList selected list is empty");
                    recyclerView.followInProgress.set(false);
                    return;
                }

                // The callback is normally this layout, so onFollowActionStart disables the
                // button. The statistics event is sent only when a callback is present.
                if (recyclerView.actionCallback != null) {
                    recyclerView.actionCallback.onFollowActionStart();
                    if (!CollectionUtils.isEmpty(uidList)) {
                        if (recyclerView.utParams == null) {
                            recyclerView.utParams = new HashMap<>();
                        }
                        // utParams is created lazily when missing. When set by bindUsers, it is
                        // the same map that getUtParams built.
                        recyclerView.utParams.put("uid_list", recyclerView.getFollowRecommendUidList());
                        recyclerView.utParams.put("selecteduid", UserRecommendRecyclerView.joinUidList(uidList));
                        UtStatistics.getInstance().sendEvent("followGuide", recyclerView.utParams);
                    }
                }

                // selectTime is captured before the request is sent, so the listener receives the
                // selection time that was current at tap time.
                FollowManager.getInstance().batchFollow(uidList,
                        new UserRecommendRecyclerView.FollowResultListener(recyclerView, selectTime, selectedUserIdMap));
            }
        }
    }

    /**
     * 获得 UT 统计参数
     */
    private Map<String, String> getUtParams() {
        // When feedContext supplies a map, the entries below are written into that same map rather
        // than into a copy.
        Map<String, String> params = feedContext == null ? null : feedContext.getUtParams();
        if (params == null) {
            params = new HashMap<>();
        }

        if (content != null) {
            // post_id and kwid both carry postId. For example, postId 42 and pagerIndex 3 give
            // post_id "42", kwid "42" and indexid "3".
            params.put("post_id", String.valueOf(content.postId));
            params.put("kwid", String.valueOf(content.postId));
        }

        params.put("indexid", String.valueOf(pagerIndex));
        return params;
    }

    /**
     * 绑定title
     *
     * @param title 标题字符串
     */
    public final void bindTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
            return;
        }

        titleView.setVisibility(VISIBLE);
        titleView.setText(title);
    }

    /**
     * 绑定message
     *
     * @param message 描述信息
     */
    public final void bindMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(GONE);
            return;
        }

        messageView.setVisibility(VISIBLE);
        messageView.setText(message);
    }

    /**
     * 绑定image
     *
     * @param imageUrl 图片 url
     */
    public final void bindImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            // INVISIBLE rather than GONE keeps the image's space, so the rest of the card does not
            // shift.
            imageView.setVisibility(INVISIBLE);
            return;
        }

        imageView.setVisibility(VISIBLE);
        imageView.loadImage(imageUrl);
    }

    /**
     * 绑定底部 button 控件
     *
     * @param text 文本跳转描述
     */
    public final void bindButton(String text) {
        // Only null hides the button. An empty string still shows it, with empty text.
        if (text == null) {
            followButton.setVisibility(GONE);
            return;
        }

        // After a successful follow, only the text changes: visibility and the activated state are
        // left as they were.
        if (followed) {
            followButton.setText(R.string.dt_circle_been_followed);
            return;
        }

        // 更新关注按钮状态
        followButton.setVisibility(VISIBLE);

        int selectedCount = recommendRecyclerView.getSelectedCount();

        // format 文本
        try {
            // The text is treated as a format template for the selected count. For example,
            // "Follow %d" with 3 selected becomes "Follow 3". If formatting fails, the raw
            // template is shown.
            text = String.format(text, selectedCount);
        } catch (Throwable e) {
            CircleLogger.log("RUPL, ", "format btn text error:", e.toString());
        }

        followButton.setText(text);
        // The activated state marks whether any user is selected: zero selected leaves the button
        // not activated.
        followButton.setActivated(selectedCount > 0);
    }

    @Override
    public void onSelectChanged() {
        // 切换选中项后重置关注成功状态
        followed = false;
        // Changing the selection re-enables following, even after a successful follow.
        followButton.setEnabled(true);

        if (contentDetail != null) {
            bindButton(contentDetail.btnText);
        }

        // remove 自动切到下一页
        removeCallbacks(autoSlideRunnable);
    }

    @Override
    public void onFollowActionStart() {
        followButton.setEnabled(false);
    }

    @Override
    public void onFollowActionFinish(boolean success) {
        followed = success;
        // A success disables the button so the same users are not followed again. A failure
        // re-enables it for a retry.
        followButton.setEnabled(!success);

        if (contentDetail != null) {
            bindButton(contentDetail.btnText);
        }

        if (success) {
            removeCallbacks(autoSlideRunnable);
            // Removing the callback before posting keeps at most one pending slide. The slide
            // fires after 2000 ms.
            postDelayed(autoSlideRunnable, 2000L);
        }
    }

    public RecommendUserPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
