package unnamed;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscUiHelpersTest {

    @Test
    public void strokeCircleFillsWithForegroundColor() {
        GradientDrawable drawable = (GradientDrawable) ShapeDrawableUtil.createStrokeCircle(0xFFFF0000, 40, 2);
        assertEquals(40, drawable.getIntrinsicWidth());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.ui_common_fg_z1_color),
                drawable.getColor().getDefaultColor());
    }

    @Test
    public void alphaHideGoesGoneWhenFaded() {
        View view = new View(RuntimeEnvironment.getApplication());
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new AlphaHideUpdateListener(view, 100));
        animator.setCurrentFraction(0.5f);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(50f, view.getTranslationY(), 0.01f);
        animator.setCurrentFraction(1f);
        assertEquals(View.GONE, view.getVisibility());
    }
}
