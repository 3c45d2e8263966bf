/*
 * Holds one emotion's four fields and fills them through a chained builder; the builder writes
 * straight into the single wrapper it creates, and build hands back that same instance rather than
 * a copy.
 */
package com.alibaba.android.dingtalkim.imtools;

import java.io.Serializable;

/**
 * An emotion sent into a chat: its picture (media id), kind, package and id within the package.
 */
public class EmotionObjectWrapper implements Serializable {
    public String mediaId;
    public int type;
    public long packageId;
    public String emotionId;

    public static class EmotionObjectBuilder {
        /**
         * Setters that are never called leave Java defaults: null ids, type 0 and package 0. A
         * setter called after build still changes the wrapper already returned.
         */
        private final EmotionObjectWrapper emotion = new EmotionObjectWrapper();

        public EmotionObjectBuilder setMediaId(String mediaId) {
            emotion.mediaId = mediaId;
            return this;
        }

        public EmotionObjectBuilder setType(int type) {
            emotion.type = type;
            return this;
        }

        public EmotionObjectBuilder setPackageId(long packageId) {
            emotion.packageId = packageId;
            return this;
        }

        public EmotionObjectBuilder setEmotionId(String emotionId) {
            emotion.emotionId = emotionId;
            return this;
        }

        public EmotionObjectWrapper build() {
            return emotion;
        }
    }
}
