package unnamed;

import com.alibaba.obuf.android.scheme.Scheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

/**
 * A scheme that lists its fields (getFieldInfos) and turns into the encoder and decoder of its model class. A model
 * with no scheme of its own (a null builder) is described from its public fields.
 */
public abstract class ProtoScheme extends Scheme {

    public abstract FieldInfo[] getFieldInfos();

    public static ProtoScheme create(Class<?> type, Scheme.Builder builder) {
        return builder != null ? (ProtoScheme) builder.build() : new FieldsScheme(type);
    }

    public TypeEncoder toEncoder() {
        return new EncoderRegistry(this);
    }

    public TypeDecoder toDecoder(boolean isProtobuf) {
        return new DecoderRegistry(this, isProtobuf);
    }
}
