/*
 * Encodes a map as an int size, then each entry's key and value in entry-set order, every element
 * preceded by a boolean that is false for null, in which case no element bytes follow. MapDecoder
 * reads this same layout, so the two must change together.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

/** Writes a map: its size, then each key and value (a flag for null, else their bytes). */
public final class MapEncoder implements TypeEncoder {
    private final TypeEncoder keyEncoder;
    private final TypeEncoder valueEncoder;

    private MapEncoder(TypeEncoder keyEncoder, TypeEncoder valueEncoder) {
        this.keyEncoder = keyEncoder;
        this.valueEncoder = valueEncoder;
    }

    public static MapEncoder create(TypeEncoder keyEncoder, TypeEncoder valueEncoder) {
        return new MapEncoder(keyEncoder, valueEncoder);
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        // A value that is not a Map throws ClassCastException before anything is written.
        Map<?, ?> map = (Map<?, ?>) value;
        out.writeInt(map.size());
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            encodeNullable(out, keyEncoder, entry.getKey());
            encodeNullable(out, valueEncoder, entry.getValue());
        }
    }

    static void encodeNullable(DataOutput out, TypeEncoder encoder, Object value) throws IOException {
        out.writeBoolean(value != null);
        if (value != null) {
            encoder.encode(out, value);
        }
    }
}
