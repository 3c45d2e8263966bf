/*
 * Drives an ImmerseBottomSheet through show and dismiss inside an activity whose content view
 * carries the base content id. Showing adds one child to a container found under that content,
 * setHeight(0.5f) makes the height half the screen, and back presses are consumed while it shows.
 * Dismissing removes the child and calls the builder's dismiss listener with the sheet. The main
 * looper is advanced a second after each step so posted work completes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.widgets.bottomsheet.BottomSheetInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImmerseBottomSheetTest {

    @Test
    public void sheetShowsInTheOwnersContentAndHidesOnDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        // The container is looked up under this content view later, so the content must carry this
        // id.
        content.setId(R.id.ui_common_base_ui_activity_content);
        activity.setContentView(content);
        final BottomSheetInterface[] dismissed = new BottomSheetInterface[1];
        ImmerseBottomSheet.Builder builder = new ImmerseBottomSheet.Builder(activity);
        builder.params.contentView = new View(activity);
        builder.params.dismissListener = new BottomSheetInterface.OnDismissListener() {
            @Override
            public void onDismiss(BottomSheetInterface bottomSheet) {
                dismissed[0] = bottomSheet;
            }
        };
        ImmerseBottomSheet sheet = new ImmerseBottomSheet(builder);
        // 0.5f yields half of DisplayUtils.getScreenHeight, as asserted after showing.
        sheet.setHeight(0.5f, false);
        sheet.show();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        ViewGroup container = content.findViewById(R.id.immerse_frame_layout_container_id);
        assertEquals(1, container.getChildCount());
        assertEquals(DisplayUtils.getScreenHeight(activity) / 2, sheet.getHeight());
        assertTrue(sheet.isShowing());
        // A true result means the sheet handles the back press rather than the activity.
        assertTrue(sheet.onBackPressed());

        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(sheet.isShowing());
        // The listener receives the same sheet instance, and the container is left with no
        // children.
        assertEquals(sheet, dismissed[0]);
        assertEquals(0, container.getChildCount());
    }
}
