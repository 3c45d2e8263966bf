package unnamed;

import com.alibaba.obuf.android.scheme.Scheme;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encoder of one scheme's model: each field that holds a value is written as its name, then its encoded bytes with
 * their length (so a reader that lacks the field can skip it); a zero-length name ends the object. The scheme hands
 * in its field encoders on first use.
 */
public final class EncoderRegistry implements TypeEncoder {
    private final ProtoScheme scheme;
    private TypeEncoder[] encoders;

    EncoderRegistry(ProtoScheme scheme) {
        this.scheme = scheme;
    }

    public void register(TypeEncoder[] encoders, Scheme scheme) {
        this.encoders = encoders;
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        if (encoders == null) {
            scheme.registerEncoders(this);
        }
        for (FieldInfo field : scheme.getFieldInfos()) {
            Object fieldValue = scheme.getFieldValue(value, field.id);
            if (fieldValue == null) {
                continue;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            encoders[field.id].encode(new DataOutputStream(bytes), fieldValue);
            out.writeShort(field.nameBytes.length);
            out.write(field.nameBytes);
            out.writeInt(bytes.size());
            out.write(bytes.toByteArray());
        }
        out.writeShort(0);
    }
}
