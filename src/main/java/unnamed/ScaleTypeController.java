package unnamed;

import com.alibaba.android.mozisdk.conf.ConfStream;
import com.alibaba.android.mozisdk.conf.IConfRender;

/**
 * The same two scale types for every stream: one when the view matches the video's shape, one when it does not.
 */
public class ScaleTypeController implements IConfRender.ScaleController {
    private final IConfRender.ScaleType matchType;
    private final IConfRender.ScaleType misMatchType;

    public ScaleTypeController(IConfRender.ScaleType matchType, IConfRender.ScaleType misMatchType) {
        this.matchType = matchType;
        this.misMatchType = misMatchType;
    }

    @Override
    public IConfRender.ScaleType getMatchScaleType(ConfStream stream, boolean initial) {
        return matchType;
    }

    @Override
    public IConfRender.ScaleType getMisMatchScaleType(ConfStream stream, boolean initial) {
        return misMatchType;
    }
}
