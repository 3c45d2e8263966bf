package unnamed;

import com.alibaba.obuf.android.scheme.Scheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Decoder of one scheme's model, the reverse of EncoderRegistry: a new instance gets each field found by name; fields
 * the scheme doesn't know are skipped. The scheme hands in its field decoders on first use.
 */
public final class DecoderRegistry implements TypeDecoder {
    private final ProtoScheme scheme;
    private final boolean isProtobuf;
    private TypeDecoder[] decoders;
    private final Map<String, Integer> idsByName = new HashMap<>();

    DecoderRegistry(ProtoScheme scheme, boolean isProtobuf) {
        this.scheme = scheme;
        this.isProtobuf = isProtobuf;
    }

    public void register(TypeDecoder[] decoders, Scheme scheme) {
        this.decoders = decoders;
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        if (decoders == null) {
            scheme.registerDecoders(this, isProtobuf);
            for (FieldInfo field : scheme.getFieldInfos()) {
                idsByName.put(field.name, field.id);
            }
        }
        Object instance = scheme.createInstance();
        for (int nameLength = in.readUnsignedShort(); nameLength > 0; nameLength = in.readUnsignedShort()) {
            byte[] name = new byte[nameLength];
            in.readFully(name);
            byte[] value = new byte[in.readInt()];
            in.readFully(value);
            Integer id = idsByName.get(new String(name));
            if (id != null) {
                scheme.setFieldValue(instance, id, decoders[id].decode(new DataInputStream(new ByteArrayInputStream(value))));
            }
        }
        return instance;
    }
}
