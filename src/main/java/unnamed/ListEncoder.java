package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/** Writes a list: its size, then each element (a flag for null, else the element's bytes). */
public final class ListEncoder implements TypeEncoder {
    private final TypeEncoder elementEncoder;

    private ListEncoder(TypeEncoder elementEncoder) {
        this.elementEncoder = elementEncoder;
    }

    public static ListEncoder create(TypeEncoder elementEncoder) {
        return new ListEncoder(elementEncoder);
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        List<?> list = (List<?>) value;
        out.writeInt(list.size());
        for (Object element : list) {
            MapEncoder.encodeNullable(out, elementEncoder, element);
        }
    }
}
