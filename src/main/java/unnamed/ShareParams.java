/*
 * Mutable holder of share parameters; fromContent fills only the extras map and the post id text
 * from a ContentObject and leaves every other field at its constructor default.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;

import java.util.Map;

public final class ShareParams
{
    public String channelKey;
    public Map<String, String> extras;
    public String postIdText;
    public String imageUrl;
    public String linkUrl;
    public int sourceType;
    public String description;
    public int styleType;
    public long timestamp;
    public String sessionId;
    
    /**
     * Numeric fields start at -1 (sourceType, styleType) or 0 (timestamp); extras is not assigned
     * here and stays null.
     */
    public ShareParams() {
        this.channelKey = null;
        this.postIdText = null;
        this.imageUrl = null;
        this.linkUrl = null;
        this.sourceType = -1;
        this.description = null;
        this.styleType = -1;
        this.timestamp = 0L;
        this.sessionId = null;
    }
    
    /**
     * Returns null for null input, so callers must check the result before use.
     */
    public static ShareParams fromContent(final ContentObject contentObject) {
        if (contentObject == null) {
            return null;
        }
        final ShareParams shareParams = new ShareParams();
        shareParams.extras = UtTracker.buildParams(contentObject);
        shareParams.postIdText = String.valueOf(contentObject.postId);
        return shareParams;
    }
}
