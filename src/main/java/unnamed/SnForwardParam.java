/*
 * Plain data holder for forward parameters, with a toString for logging that prints the ids list
 * element by element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SnForwardParam {
    public long forwardId;
    public int type;
    /**
     * Starts as an empty list, so toString works without any ids set.
     */
    public List<String> cids = new ArrayList();
    public String bizId;

    @Override
    public final String toString() {
        return "SNForwardParamObject{mForwardId=" + this.forwardId + ", mType=" + this.type + ", mCids=" + Arrays.toString(this.cids.toArray()) + ", mBizId=" + this.bizId + '}';
    }
}
