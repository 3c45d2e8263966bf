/*
 * Reads a size and then that many elements, each through MapDecoder.decodeNullable with the
 * element decoder, matching the per-element null flag that ListEncoder writes.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a list that ListEncoder wrote, as an ArrayList. */
public final class ListDecoder implements TypeDecoder {
    private final TypeDecoder elementDecoder;

    public ListDecoder(TypeDecoder elementDecoder) {
        this.elementDecoder = elementDecoder;
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        int size = in.readInt();
        // A negative size makes the ArrayList constructor throw IllegalArgumentException; a size
        // of 0 gives an empty list.
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(MapDecoder.decodeNullable(in, elementDecoder));
        }
        return list;
    }
}
