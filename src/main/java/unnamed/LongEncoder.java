/*
 * Writes a Long as eight big-endian bytes, the form LongDecoder reads back; a value of another
 * type fails on the cast.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.DataOutput;
import java.io.IOException;

/** Writes a long. */
public class LongEncoder implements TypeEncoder {
    public static LongEncoder create() {
        return new LongEncoder();
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        out.writeLong((Long) value);
    }
}
