/*
 * Attaches UserManagerFragment to a bare AppCompatActivity, gives it two user models and inspects
 * the grid it shows. The adapter is expected to hold one more item than there are users, with an
 * add-button model at position 0. Tapping a user's cell must pass that same model instance to
 * clickListener.
 */
package com.alibaba.android.userkit.usermanager.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.alibaba.android.userkit.usermanager.UserManagerClickListener;
import com.alibaba.android.userkit.usermanager.model.BaseUserManagerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class UserManagerFragmentTest {

    @Test
    public void gridPutsTheAddButtonFirstAndHandsTapsToTheListener() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        UserManagerFragment fragment = new UserManagerFragment();
        final BaseUserManagerModel[] tapped = new BaseUserManagerModel[1];
        // The listener is assigned before the fragment is attached, so it is already in place when
        // the grid is built. The one-element array lets the anonymous class hand the tapped model
        // back to the test.
        fragment.clickListener = new UserManagerClickListener() {
            @Override
            public void onItemClick(BaseUserManagerModel model, int position) {
                tapped[0] = model;
            }
        };
        // commitNow attaches the fragment at once, so getView below returns the inflated layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BaseUserManagerModel user = new BaseUserManagerModel();
        fragment.setUsers(Arrays.asList(user, new BaseUserManagerModel()));

        GridView grid = (GridView) fragment.getView().findViewById(R.id.grid_view);
        // Two users plus the add button give 3 items, so user i sits at grid position i + 1;
        // position 1 is therefore the first user, the one kept in user.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(BaseUserManagerModel.ClickType.AddButton, ((BaseUserManagerModel) grid.getAdapter().getItem(0)).clickType);
        grid.getAdapter().getView(1, null, grid).performClick();
        assertSame(user, tapped[0]);
    }
}
