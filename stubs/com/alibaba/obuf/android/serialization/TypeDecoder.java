// Stand-in for the obuf serialization library's decoder of one value type.
package com.alibaba.obuf.android.serialization;

import java.io.DataInput;
import java.io.IOException;

public interface TypeDecoder {
    Object decode(DataInput in) throws IOException;
}
