/*
 * Chooses scale types for rendered streams: matched streams fill the view except for screen-cast
 * streams and the initial layout, which fit, and mismatched streams always fit. For example, a
 * camera stream gets SCALE_ASPECT_FIT when initial is true and SCALE_ASPECT_FILL afterwards.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.ConfStream;
import com.alibaba.android.mozisdk.conf.IConfRender;

public final class ScaleControllers {

    public static IConfRender.ScaleController createScaleController() {
        return new IConfRender.ScaleController() {
            @Override
            public IConfRender.ScaleType getMatchScaleType(ConfStream stream, boolean initial) {
                if (stream == null) {
                    return IConfRender.ScaleType.SCALE_ASPECT_FILL;
                }

                // Screen first
                if (StringUtils2.equals(stream.b, "screen-cast")) {
                    return IConfRender.ScaleType.SCALE_ASPECT_FIT;
                }

                if (initial) {
                    return IConfRender.ScaleType.SCALE_ASPECT_FIT;
                }

                return IConfRender.ScaleType.SCALE_ASPECT_FILL;
            }

            @Override
            public IConfRender.ScaleType getMisMatchScaleType(ConfStream stream, boolean initial) {
                return IConfRender.ScaleType.SCALE_ASPECT_FIT;
            }
        };
    }
}
