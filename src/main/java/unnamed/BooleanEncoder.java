/*
 * Encoder of one boolean, the counterpart of BooleanDecoder.
 */
package unnamed;

import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.io.DataOutput;
import java.io.IOException;

/** Writes a flag. */
public class BooleanEncoder implements TypeEncoder {
    public static BooleanEncoder create() {
        return new BooleanEncoder();
    }

    @Override
    public void encode(DataOutput out, Object value) throws IOException {
        // Writes one byte, 1 or 0; a null value fails on unboxing.
        out.writeBoolean((Boolean) value);
    }
}
