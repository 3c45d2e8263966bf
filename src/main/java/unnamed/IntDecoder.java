/*
 * Reads four big-endian bytes as a boxed Integer. create makes a new instance on each call, and
 * input that ends early throws EOFException.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.DataInput;
import java.io.IOException;

/** Reads an int. */
public final class IntDecoder implements TypeDecoder {
    public static IntDecoder create() {
        return new IntDecoder();
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        return in.readInt();
    }
}
