/*
 * Exercises four small helpers: a list describer that formats a shared static list, a text
 * formatter that cuts out part of a string, a floating overlay manager that attaches and detaches
 * a view, and a click listener that closes its dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.dingtalkbase.widgets.views.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MiscHelpersTest {

    @Test
    public void listDescriberPutsEachValueInBracesWithSeparatorsBetween() {
        // DescribedList is filled through static calls, so its values outlive this test, and the
        // describer reads from that shared list when it formats.
        DescribedList.add("a");
        DescribedList.add(2);
        // Each value is wrapped in braces followed by a colon, and values are separated by " | ",
        // with the whole list inside " ( " and " )".
        assertEquals(" ( {a}: | {2}: )", new ListDescriber().toString());
    }

    @Test
    public void textFormatterGivesTheRequestedPart() {
        // The expected "ell" for start 1 and length 3 is the three characters after "h".
        assertEquals("ell", TextFormatter.getInstance().format("hello", 1, 3));
    }

    @Test
    public void floatingManagerShowsOverlayWithPermissionAndHides() {
        // The overlay permission is granted first because the manager is expected to add the view
        // only when it holds that permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        View view = new View(RuntimeEnvironment.getApplication());
        FloatingManager.getInstance().show(view, new WindowManager.LayoutParams());
        // A parent shows the view was attached to a window, and after hide it no longer has one.
        assertNotNull(view.getParent());
        FloatingManager.getInstance().hide(view);
        assertNull(view.getParent());
    }

    @Test
    public void dialogDismissListenerDismissesItsDialog() {
        CustomDialog dialog = new CustomDialog(RuntimeEnvironment.getApplication());
        dialog.show();
        // The listener ignores the clicked view, so passing null is enough to check that it
        // dismisses the dialog it wraps.
        new DialogDismissListener(dialog).onClick(null);
        assertFalse(dialog.isShowing());
    }
}
