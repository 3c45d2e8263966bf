// Stand-in for the obuf serialization library's scheme: how one model class is built, read and written field by field.
package com.alibaba.obuf.android.scheme;

import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

public abstract class Scheme {

    /** Makes a scheme when it is first needed. */
    public interface Builder {
        Scheme build();
    }

    public abstract Object createInstance();

    public abstract void setFieldValue(Object obj, int fieldId, Object value);

    public abstract Object getFieldValue(Object obj, int fieldId);

    /** Hands the field encoders, one per field id in id order, to the given registry. */
    public abstract void registerEncoders(TypeEncoder encoder);

    /** Hands the field decoders, one per field id in id order, to the given registry. */
    public abstract void registerDecoders(TypeDecoder decoder, boolean isProtobuf);

    /** The scheme's own description (its fields' ids, names and types) as bytes. */
    public abstract byte[] serialize();
}
