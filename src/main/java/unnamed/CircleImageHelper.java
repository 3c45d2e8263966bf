package unnamed;

import com.alibaba.android.dingtalk.feedscore.image.ImageDataInterface;
import com.selrovel.protocol.media.MediaIdManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The circle's image helpers: a media id's loadable url, and the loader options of a business image.
 */
public final class CircleImageHelper {

    /** The image a media id names; null when the id cannot be read. */
    public static ImageDataInterface.ImageInfo parseMediaId(String mediaId) {
        try {
            ImageDataInterface.ImageInfo info = new ImageDataInterface.ImageInfo();
            info.url = MediaIdManager.transferToHttpUrl(mediaId);
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /** The loader headers that name the business and its object (such as "Circle" and a post id). */
    public static Map<String, String> createOptions(String biz, long bizId, Map<String, String> extras) {
        Map<String, String> options = new HashMap<>(4);
        if (extras != null) {
            options.putAll(extras);
        }
        options.put("biz", biz);
        options.put("bizId", String.valueOf(bizId));
        return options;
    }
}
