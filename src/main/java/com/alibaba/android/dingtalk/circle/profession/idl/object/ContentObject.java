package com.alibaba.android.dingtalk.circle.profession.idl.object;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the circle feed.
 */
public class ContentObject implements Serializable {
    public long postId;
    public String token;
    public int contentType;
    public List<ContentPendantObject> adsModel;
    public ContentDetailObject contentDetail;
    public UserObject author;
    public long commentsCount;
    public long likedCount;
    public boolean hasLiked;
    public int bizType;
    public String region;
    public ContentOperationObject contentOperation;
    public ContentTemplateObject contentTemplate;
    /** The pager's own mark: the author's follow button shows highlighted. */
    public boolean isHighlightFollow;
    public String detailQueryInfo;
    public RecommendReasonObject recommendReason;
    public List<UserObject> userRecommend;
    /** The pager's own marks: the post's ads were fetched, its video was preloaded. */
    public boolean adsLoaded;
    public boolean videoPreloaded;
    /** Whether the pager shows the author's follow button and opens the author on an avatar tap. */
    public boolean customShowFollow = true;
    public boolean avatarClickable = true;
    /** Whether the feed shows its loading tips with this post at the top. */
    public boolean showLoadingTips;

    /** The post by id and token only, as pages that opened the pager are told of it. */
    public static ContentObject miniCopy(ContentObject content) {
        ContentObject copy = new ContentObject();
        copy.postId = content.postId;
        copy.token = content.token;
        return copy;
    }
}
