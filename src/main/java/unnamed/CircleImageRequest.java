package unnamed;

import java.util.Map;

/**
 * A request to load one circle image: its url, the object it belongs to, size type, whether it is
 * animated, and the loader options.
 */
public final class CircleImageRequest {
    public String url;
    public long bizId;
    public int imageType;
    public boolean animated;
    public Map<String, String> options;

    public static final class Builder {
        public final CircleImageRequest request = new CircleImageRequest();

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public Builder setBizId(long bizId) {
            request.bizId = bizId;
            return this;
        }

        public Builder setImageType(int imageType) {
            request.imageType = imageType;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            request.animated = animated;
            return this;
        }
    }
}
