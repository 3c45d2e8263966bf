// Stand-in for the obuf serialization library's encoder of one value type.
package com.alibaba.obuf.android.serialization;

import java.io.DataOutput;
import java.io.IOException;

public interface TypeEncoder {
    void encode(DataOutput out, Object value) throws IOException;
}
