/*
 * Keeps menu items in the order they were added, so a dialog's clicked index maps straight back to
 * its item. The titles are read out as an array in that same order, and each item carries its own
 * click action.
 */
package com.alibaba.android.user.login;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LinkOpener;
import unnamed.R;

/** The items of a login screen's "more" menu, in the order they are shown. */
public class LoginMoreList {

    public static class LoginMoreItem {
        public interface LoginMoreItemClickListener {
            void onClick();
        }

        public String title;
        public LoginMoreItemClickListener listener;
    }

    private final List<LoginMoreItem> items = new ArrayList<>();

    public void add(LoginMoreItem item) {
        items.add(item);
    }

    public LoginMoreItem get(int index) {
        // An index outside the list gives null rather than throwing, e.g. get(4) on a four-item
        // list.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public String[] getTitles() {
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            // An item without a title leaves a null entry in its place, so positions stay aligned
            // with the items.
            titles[i] = items.get(i).title;
        }
        return titles;
    }

    public static LoginMoreItem createStudentLoginItem(final Activity activity) {
        LoginMoreItem item = new LoginMoreItem();
        item.title = activity.getString(R.string.login_student_account);
        item.listener = new LoginMoreItem.LoginMoreItemClickListener() {
            @Override
            public void onClick() {
                // Opens the student login from the activity the item was created with.
                LinkOpener.openStudentLogin(activity);
            }
        };
        return item;
    }
}
