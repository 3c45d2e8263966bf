/*
 * Checks several view helpers against a Robolectric runtime. These are a circle drawable whose
 * fill comes from a theme colour, an animator listener that fades and slides a view and then hides
 * it, and a guard that blocks a second guide while one is showing. Others are a holder for the
 * biometric sound service, a guide popup that places its texts, banner and arrow, and a snapshot
 * that copies a constraint widget's bounds and anchor links. The guard and sound holder are
 * singletons, so their state carries across tests in the same process.
 */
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

import android.support.constraint.solver.widgets.ConstraintAnchor;
import android.support.constraint.solver.widgets.ConstraintWidget;

import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;
import com.alibaba.android.dingtalkbase.widgets.guide.GuidePosition;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.SoundPlayService;
import com.selrovel.protocol.media.MediaIdManager;
import com.selrovel.protocol.media.MediaType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscUiHelpersTest {

    @Test
    public void strokeCircleFillsWithForegroundColor() {
        // The arguments are a red colour, a size of 40 and a stroke width of 2, and the intrinsic
        // width is expected to equal that size.
        GradientDrawable drawable = (GradientDrawable) ShapeDrawableUtil.createStrokeCircle(0xFFFF0000, 40, 2);
        assertEquals(40, drawable.getIntrinsicWidth());
        // The fill is expected to be the theme's foreground colour, not the red passed in.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.ui_common_fg_z1_color),
                drawable.getColor().getDefaultColor());
    }

    @Test
    public void alphaHideGoesGoneWhenFaded() {
        View view = new View(RuntimeEnvironment.getApplication());
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new AlphaHideUpdateListener(view, 100));
        // At half the animation the view is still visible, and its translation of 50 is half of
        // the 100 given to the listener.
        animator.setCurrentFraction(0.5f);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(50f, view.getTranslationY(), 0.01f);
        animator.setCurrentFraction(1f);
        // Only when the animation reaches its end does the listener set the view to GONE.
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void guardRefusesASecondGuideWhileOneShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        // The anchor goes into the activity's content frame so it is attached to a window before
        // the guide is shown against it.
        activity.setContentView(new FrameLayout(activity));
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(anchor);
        // The guard is a process-wide instance, so a guide set here stays registered until it is
        // replaced.
        GuideConflictGuard guard = GuideConflictGuard.InstanceHolder.getInstance();
        CommonGuideView guide = new CommonGuideView(activity);
        guide.show(anchor);
        guard.setGuideView(guide);
        // The guard refuses while the registered guide is showing and allows again once that same
        // guide is dismissed, without being told of the dismissal.
        assertFalse(guard.canShowGuide());
        guide.dismiss();
        assertTrue(guard.canShowGuide());
        assertEquals(LayoutConstants.HOLLOW_RADIUS, new HollowGuideTheme().hollowRadiusInPx(), 0f);
    }

    @Test
    public void soundPlayerComesFromTheCurrentBioManager() {
        // A manager is created first because the holder is expected to answer from the manager
        // that exists at call time.
        new BioServiceManager();
        SoundPlayService service = BioSoundPlayerHolder.getSoundPlayService();
        assertNotNull(service);
        // Repeated calls return the very same service object, checked by reference.
        assertTrue(service == BioSoundPlayerHolder.getSoundPlayService());
    }

    @Test
    public void guidePopupShowsTextsAndPointsItsArrow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuidePopupWindow popup = new GuidePopupWindow(activity);
        popup.setTexts("New", "Try the dock", "1/3", "Next");
        // The banner id is built from a file URL with an upper-case GIF extension, which the final
        // check shows is still parsed as a GIF.
        popup.loadBanner(MediaIdManager.transferToMediaIdFromUrl("file:///x.GIF"));
        // Placing the popup in the UP position is expected to show the lower arrow row, hide the
        // upper one and move the left lower arrow 40 pixels sideways.
        popup.setArrowOffset(GuidePosition.UP, 40);
        View content = popup.getContentView();
        assertEquals("Try the dock", popup.descView.getText().toString());
        assertEquals(View.VISIBLE, content.findViewById(R.id.ll_arrow_down).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.ll_arrow_up).getVisibility());
        assertEquals(40f, content.findViewById(R.id.if_left_down_arrow).getTranslationX(), 0f);
        assertEquals(MediaType.IMAGE_GIF, MediaIdHelper.parseMediaId(MediaIdManager.transferToMediaIdFromUrl("file:///x.GIF")).getType());
    }

    @Test
    public void widgetSnapshotKeepsBoundsAndConnections() {
        ConstraintWidget parent = new ConstraintWidget(0, 0, 100, 100);
        ConstraintWidget child = new ConstraintWidget(10, 20, 30, 40);
        child.getAnchor(ConstraintAnchor.Type.LEFT).connect(parent.getAnchor(ConstraintAnchor.Type.LEFT), 8);
        WidgetSnapshot snapshot = new WidgetSnapshot(child);
        // Moving the widget after the snapshot leaves the snapshot at its old x of 10, so the
        // values are copied rather than read live.
        child.setX(50);
        assertEquals(10, snapshot.x);
        assertEquals(40, snapshot.height);
        // The first anchor entry is expected to hold the left connection, with its target anchor
        // and its margin of 8.
        WidgetSnapshot.AnchorSnapshot left = snapshot.anchors.get(0);
        assertEquals(parent.getAnchor(ConstraintAnchor.Type.LEFT), left.target);
        assertEquals(8, left.margin);
    }
}
