/*
 * Decodes a map stored as an int count and that many key/value pairs, each element behind a
 * boolean presence flag; a false flag yields null without calling the element decoder.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Reads a map that MapEncoder wrote, as a HashMap. */
public final class MapDecoder implements TypeDecoder {
    private final TypeDecoder keyDecoder;
    private final TypeDecoder valueDecoder;

    public MapDecoder(TypeDecoder keyDecoder, TypeDecoder valueDecoder) {
        this.keyDecoder = keyDecoder;
        this.valueDecoder = valueDecoder;
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        int size = in.readInt();
        Map<Object, Object> map = new HashMap<>();
        // A zero or negative count reads no pairs and returns an empty map; a repeated key keeps
        // its last value.
        for (int i = 0; i < size; i++) {
            Object key = decodeNullable(in, keyDecoder);
            map.put(key, decodeNullable(in, valueDecoder));
        }
        return map;
    }

    static Object decodeNullable(DataInput in, TypeDecoder decoder) throws IOException {
        return in.readBoolean() ? decoder.decode(in) : null;
    }
}
