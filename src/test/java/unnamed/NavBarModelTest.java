/*
 * Checks that the nav bar model copies what a web page asks for onto the home nav bar view: the
 * title, the option buttons with their ids as view tags, and a More view that takes the items not
 * shown. It then checks that setting a right-side button hides the options and that a later flag
 * turns the More view off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.lightapp.runtime.home.navbar.HomeWebViewNavBar;
import com.alibaba.lightapp.runtime.plugin.biz.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavBarModelTest {

    @Test
    public void theBarShowsTheTitleAndButtonsThePageSets() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        HomeWebViewNavBar bar = new HomeWebViewNavBar(activity);
        // The model drives the bar passed in, and every check reads the bar's views, not the
        // model.
        NavBarModel model = new NavBarModel(activity, bar);

        model.setActionBarTitle("Approvals", false, false, true);
        List<Navigation.ItemModel> items = new ArrayList<>();
        items.add(new Navigation.ItemModel().setId("add").setText("Add").setBadge("3"));
        // An item with an id but no text, which the bar is expected to leave hidden in its option
        // slot.
        items.add(new Navigation.ItemModel().setId("empty"));
        for (int i = 0; i < 3; i++) {
            items.add(new Navigation.ItemModel().setId("overflow" + i).setText("Item " + i));
        }
        // Five items are given: the first fills option 0, the textless one hides option 1, and the
        // More view is shown with the "more" label.
        model.setMenu(items, Navigation.sOverflowMenuBackgroundDefaultColor, Navigation.sMenuTextDefaultColor);

        assertEquals("Approvals", bar.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, bar.getOptionView(0).getVisibility());
        assertEquals("Add", bar.getOptionView(0).getText().toString());
        assertEquals("add", bar.getOptionView(0).getTag(R.id.item_button_id));
        assertEquals(View.GONE, bar.getOptionView(1).getVisibility());
        assertEquals(View.VISIBLE, bar.getMoreView().getVisibility());
        assertEquals(activity.getString(R.string.more), bar.getMoreView().getText().toString());
        // The More view carries the tag "-5" after the menu is set, and the tag "-2" once setRight
        // replaces it.
        assertEquals("-5", bar.getMoreView().getTag(R.id.item_button_id));

        // With the first flag set and empty texts, option 0 is hidden and the More view stays
        // enabled with no text.
        model.setRight(true, false, false, "", "");
        assertEquals(View.GONE, bar.getOptionView(0).getVisibility());
        assertEquals("-2", bar.getMoreView().getTag(R.id.item_button_id));
        assertEquals("", bar.getMoreView().getText().toString());
        assertTrue(bar.getMoreView().isEnabled());

        // Setting the third flag as well is expected to disable the More view.
        model.setRight(true, false, true, "", "");
        assertFalse(bar.getMoreView().isEnabled());
    }
}
