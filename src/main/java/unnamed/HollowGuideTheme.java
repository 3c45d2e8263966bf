/*
 * Guide theme with a hollow radius from LayoutConstants.HOLLOW_RADIUS, returned as a float in
 * pixels, and zero target padding.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.widgets.guide.GuideTheme;

public class HollowGuideTheme implements GuideTheme {

    private final static int hollowRadius = LayoutConstants.HOLLOW_RADIUS;

    @Override
    public float hollowRadiusInPx() {
        return hollowRadius;
    }

    @Override
    public int hollowPaddingTargetInPx() {
        return 0;
    }
}
