// Stand-in for the DING module's attachment kinds.
package com.alibaba.android.ding.base.objects;

public class DingAttachmentType {
    public enum AttachType {
        FILE(1), LINK(2), HONGBAO(3);

        private final int value;

        AttachType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The kind of that value, or null for a kind this version does not know. */
        public static AttachType fromInt(int value) {
            for (AttachType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
