package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.SoundPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void guardRefusesASecondGuideWhileOneShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);
        GuideConflictGuard guard = GuideConflictGuard.InstanceHolder.getInstance();
        CommonGuideView guide = new CommonGuideView(activity);
        guide.show(anchor);
        guard.setGuideView(guide);
        assertFalse(guard.canShowGuide());
        guide.dismiss();
        assertTrue(guard.canShowGuide());
        assertEquals(LayoutConstants.HOLLOW_RADIUS, new HollowGuideTheme().hollowRadiusInPx(), 0f);
    }

    @Test
    public void soundPlayerComesFromTheCurrentBioManager() {
        new BioServiceManager();
        SoundPlayService service = BioSoundPlayerHolder.getSoundPlayService();
        assertNotNull(service);
        assertTrue(service == BioSoundPlayerHolder.getSoundPlayService());
    }
}
