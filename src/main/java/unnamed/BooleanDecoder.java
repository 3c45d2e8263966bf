/*
 * Decoder of one boolean field, returned boxed as a Boolean.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeDecoder;

import java.io.DataInput;
import java.io.IOException;

/** Reads a flag. */
public class BooleanDecoder implements TypeDecoder {
    public static BooleanDecoder create() {
        return new BooleanDecoder();
    }

    @Override
    public Object decode(DataInput in) throws IOException {
        // Reads one byte; any nonzero byte is true.
        return in.readBoolean();
    }
}
