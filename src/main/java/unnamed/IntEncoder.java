/*
 * Writes the value as four big-endian bytes, which IntDecoder reads back. A value that is not an
 * Integer throws ClassCastException, and null throws NullPointerException.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.DataOutput;
import java.io.IOException;

/** Writes an int. */
public final class IntEncoder implements TypeEncoder {
    public static IntEncoder create() {
        return new IntEncoder();
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        out.writeInt((Integer) value);
    }
}
