package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfBottomSheetTest {

    @Test
    public void behaviorIsFoundOnlyOnABottomSheetChild() {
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
        assertSame(parent, BottomSheetUtils.INSTANCE.findBottomSheetView(null, sheet));
        assertNull(BottomSheetUtils.INSTANCE.getBottomSheetBehavior(content));
    }
}
