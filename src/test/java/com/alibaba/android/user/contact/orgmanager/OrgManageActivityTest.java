/*
 * Robolectric tests for the organization management page, covering the tag row, the menu rows
 * shown for the signed-in user's role, and the activities their clicks start. signInAsEmployee
 * saves a profile with an employee record for org 42 before open() launches the page with that
 * same org id in its intent. rows() drains the main looper and lays the list out so each row
 * exists as a child view. Rows are found by title suffix, and each click is checked through the
 * next started activity's data and extras.
 */
package com.alibaba.android.user.contact.orgmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.user.contact.tags.OrgTagObject;
import com.alibaba.android.user.orgauth.RoundTagView;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccountManager;
import unnamed.DingtalkSpecificCard;
import unnamed.OrgManageItemBuilder;

@RunWith(RobolectricTestRunner.class)
public class OrgManageActivityTest {

    /** Signs in and keeps a profile in which the user is an employee of org 42 with the given role. */
    private static void signInAsEmployee(int role) {
        long uid = AuthService.getInstance().login("+86-13900000000");
        OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
        employee.orgId = 42;
        employee.corpId = "ding42";
        employee.orgName = "Acme";
        employee.role = role;
        employee.orgDetail = new OrgEmployeeExtensionObject.OrgDetailObject();
        employee.orgDetail.nationCode = "CN";
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = uid;
        profile.orgEmployees = Collections.singletonList(employee);
        AccountManager.getInstance().saveProfile(profile, uid);
    }

    /**
     * Child 0 of the content root is the tag row and child 1 is the menu list.
     */
    private static ViewGroup content(OrgManageActivity page) {
        return (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static List<TextView> rows(OrgManageActivity page) {
        // Idling first lets list data posted to the main looper reach the adapter. Measuring at
        // exactly 1080x20000 then lets the RecyclerView lay out every row at once, since it only
        // creates children for the area it can show.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) content(page).getChildAt(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Matching the end of the text ignores anything shown before the title. A missing title fails
     * with an AssertionError that names it instead of returning null.
     */
    private static TextView row(List<TextView> rows, String title) {
        for (TextView row : rows) {
            if (row.getText().toString().endsWith(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static OrgManageActivity open(Application app) {
        Intent intent = new Intent(app, OrgManageActivity.class).putExtra("org_id", 42L);
        return Robolectric.buildActivity(OrgManageActivity.class, intent).setup().get();
    }

    @Test
    public void theAdministratorOfAnOrgGetsItsTagsAndManageMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // For role 1 there are two tags: the first is identified by its certified-org view tag and
        // the second is the "Main organization" round tag. The admin menu rows are present too.
        signInAsEmployee(1);
        OrgManageActivity page = open(app);
        ViewGroup tags = (ViewGroup) content(page).getChildAt(0);
        assertEquals(2, tags.getChildCount());
        assertEquals(OrgTagObject.TagType.TYPE_ORG_CERTIFY, tags.getChildAt(0).getTag());
        assertEquals("Main organization", ((RoundTagView) tags.getChildAt(1)).getText().toString());
        List<TextView> rows = rows(page);
        row(rows, "Add members");
        row(rows, "Address book");
        row(rows, "Contact management");
        row(rows, "Set boss");
        row(rows, "Roles");

        // The Administrators row passes the org id as an extra, Address book sets
        // from_address_book, and Roles carries corpId in the query parameter.
        row(rows, "Administrators").performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("https://qr.dingtalk.com/page/manager_setting.html", next.getDataString());
        assertEquals(42L, next.getLongExtra("org_id", 0));

        row(rows, "Address book").performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals("https://qr.dingtalk.com/page/add_member.html", next.getDataString());
        assertTrue(next.getBooleanExtra("from_address_book", false));

        row(rows, "Roles").performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals("corpId=ding42", next.getData().getQueryParameter("query"));
    }

    @Test
    public void aSubAdministratorAddsMembersFromTheContactSection() {
        // Role 2 sees neither Set boss nor Address book, yet Add members still starts an activity
        // carrying the org id. That start is read from the application's shadow rather than the
        // activity's.
        signInAsEmployee(2);
        List<TextView> rows = rows(open(RuntimeEnvironment.getApplication()));
        for (TextView row : rows) {
            assertTrue(!row.getText().toString().endsWith("Set boss") && !row.getText().toString().endsWith("Address book"));
        }
        row(rows, "Add members").performClick();
        assertEquals(42L, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getLongExtra("org_id", 0));
    }

    @Test
    public void theSpecificCardOpensItsOwnUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // An item built after applying DingtalkSpecificCard handles the click, returning true, and
        // starts a view of the card's own URL. The click gets a plain View on the application
        // context, so the start is read from the application's shadow.
        OrgManageItemBuilder builder = new OrgManageItemBuilder();
        new DingtalkSpecificCard("https://h5.app.example/specific").invoke(builder);
        assertTrue(builder.build().performClick(new View(app)));
        assertEquals("https://h5.app.example/specific", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
