/*
 * Reads eight big-endian bytes from the input as one long and returns it boxed; fewer than eight
 * bytes end in an EOFException.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.DataInput;
import java.io.IOException;

/** Reads a long. */
public class LongDecoder implements TypeDecoder {
    public static LongDecoder create() {
        return new LongDecoder();
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        return in.readLong();
    }
}
