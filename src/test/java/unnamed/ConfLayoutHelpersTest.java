/*
 * Robolectric tests for small layout helpers of the conference page: finding a bottom sheet's
 * behavior from a view, landscape margins and widths set by the margin adjuster, a layout that
 * clears its container's vertical margins on resume, and the bouncing-dots animator. Each test
 * builds plain views on the application context or a Robolectric activity, drives one helper
 * directly and checks the resulting layout params or animation state, with no state shared between
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.teleconf.mozi.view.ConfGoingAnimationView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfLayoutHelpersTest {

    @Test
    public void behaviorIsFoundOnlyOnABottomSheetChild() {
        // The sheet view sits directly in a CoordinatorLayout whose layout params carry a
        // BottomSheetBehavior. The content view sits in a FrameLayout, so it has no
        // CoordinatorLayout params and the lookup must yield null for it.
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View sheet = new View(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        View content = new View(context);
        new FrameLayout(context).addView(content);

        assertSame(behavior, BottomSheetUtils.INSTANCE.getBottomSheetBehavior(sheet));
        // With a null first argument, findBottomSheetView is expected to return the sheet's
        // CoordinatorLayout parent.
        assertSame(parent, BottomSheetUtils.INSTANCE.findBottomSheetView(null, sheet));
        assertNull(BottomSheetUtils.INSTANCE.getBottomSheetBehavior(content));
    }

    /**
     * Builds a LinearLayout with zero-size MarginLayoutParams and the given number of 10 by 10
     * children, so the adjuster has a width and child margins to rewrite.
     */
    private static LinearLayout panel(Context context, int children) {
        LinearLayout panel = new LinearLayout(context);
        panel.setLayoutParams(new ViewGroup.MarginLayoutParams(0, 0));
        for (int i = 0; i < children; i++) {
            panel.addView(new View(context), new LinearLayout.LayoutParams(10, 10));
        }
        return panel;
    }

    @Test
    public void landscapePanelsGetGapsBetweenTheirOwnChildrenAndOneWidth() {
        Context context = RuntimeEnvironment.getApplication();
        ConfMarginAdjuster adjuster = new ConfMarginAdjuster();
        LinearLayout left = panel(context, 3);
        LinearLayout right = panel(context, 2);
        adjuster.setLeftContainer(left);
        adjuster.setRightContainer(right);
        Configuration landscape = new Configuration();
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;

        // After the landscape change the right panel's first child is expected to get a 16 dp left
        // margin and its second none, and both panels a width of 120 dp. dp comes from ScaleUtils,
        // so the checks hold at any screen density.
        adjuster.onConfigurationChanged(landscape);
        int dp = ScaleUtils.dp(1);
        assertEquals(16 * dp, ((ViewGroup.MarginLayoutParams) right.getChildAt(0).getLayoutParams()).leftMargin);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) right.getChildAt(1).getLayoutParams()).leftMargin);
        assertEquals(120 * dp, left.getLayoutParams().width);
        assertEquals(120 * dp, right.getLayoutParams().width);
    }

    @Test
    public void resumedLayoutClearsTheContainersTopAndBottomMargins() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FrameLayout container = new FrameLayout(activity);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        params.topMargin = 30;
        params.bottomMargin = 40;
        container.setLayoutParams(params);
        ClearMarginLayout layout = new ClearMarginLayout();
        // The third init argument is null. Resume alone is expected to reset topMargin 30 and
        // bottomMargin 40 to zero on the container's existing params.
        layout.init(activity, container, null);

        layout.resume(null);
        ViewGroup.MarginLayoutParams cleared = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        assertEquals(0, cleared.topMargin);
        assertEquals(0, cleared.bottomMargin);
    }

    @Test
    public void goingDotsBounceBetweenTheStylesBounds() {
        ConfGoingAnimationView view = new ConfGoingAnimationView(RuntimeEnvironment.getApplication());
        ConfGoingAnimator going = new ConfGoingAnimator(view);
        // The animator runs for 800 ms. The loop steps its play time in 10 ms frames up to 400 ms,
        // half the duration.
        assertEquals(800L, going.animator.getDuration());
        boolean turned = false;
        for (int frame = 1; frame <= 40; frame++) {
            going.animator.setCurrentPlayTime(frame * 10L);
            for (int i = 0; i < 3; i++) {
                // Each of the three dots must stay strictly between 0.1 and 0.9 at every frame. At
                // least one direction must turn negative within those 400 ms, which shows that a
                // dot turned back rather than running straight through.
                assertTrue(view.progresses[i] > 0.1f && view.progresses[i] < 0.9f);
                turned |= view.directions[i] < 0;
            }
        }
        assertTrue(turned);
    }
}
