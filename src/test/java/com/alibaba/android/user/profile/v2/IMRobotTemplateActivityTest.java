/*
 * Robolectric tests for the robot template page, opened from a URI with a templateId and an
 * optional cid query parameter. template() registers a template with RobotTemplateService before
 * open() builds the page. open() idles the main looper so the loaded template is bound before any
 * assert. One test covers display and adding to a group conversation; the other covers the
 * disabled-add notice and an unknown template id.
 */
package com.alibaba.android.user.profile.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.base.model.BotOrgObject;
import com.alibaba.android.user.profile.robot.RobotTemplateService;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.R;
import unnamed.RobotTemplateModel;

@RunWith(RobolectricTestRunner.class)
public class IMRobotTemplateActivityTest {

    /**
     * The name carries surrounding spaces and the header is expected to show it trimmed. installed
     * and addable are always true, and addEnabled decides whether the add button shows.
     */
    private static RobotTemplateModel template(long id, boolean addEnabled) {
        RobotTemplateModel template = new RobotTemplateModel();
        template.templateId = id;
        template.name = " Weather ";
        template.description = "Tells the weather";
        template.installed = true;
        template.addable = true;
        template.addEnabled = addEnabled;
        template.orgObject = new BotOrgObject();
        template.orgObject.orgName = "Acme";
        RobotTemplateService.getInstance().putTemplate(template);
        return template;
    }

    private static IMRobotTemplateActivity open(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://qr.dingtalk.com/page/robot_template.html?" + query));
        IMRobotTemplateActivity page = Robolectric.buildActivity(IMRobotTemplateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String text(IMRobotTemplateActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aTemplateOpenedFromAGroupShowsAndAddsItsRobot() {
        ((ConversationServiceImpl) IMEngine.getIMService(ConversationService.class)).put(new ConversationImpl("g1", 2, "Team"));
        // The conversation put just above gives cid=g1 a group to add to, and this template's add
        // is enabled.
        template(7, true);
        IMRobotTemplateActivity page = open("templateId=7&cid=g1");

        // The content is visible, the header shows the trimmed name and the chat entry is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.profile_content).getVisibility());
        assertEquals("Weather", text(page, R.id.user_header_full_name));
        assertEquals("Tells the weather", text(page, R.id.tv_desc_content));
        assertEquals("Acme", text(page, R.id.tv_org_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_robot_chat).getVisibility());

        // Adding records template 7 against g1 and finishes the page once the looper runs.
        page.findViewById(R.id.tv_robot_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(7L), RobotTemplateService.getInstance().getAddedBots("g1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aUserWhoMayNotAddGetsTheNoticeAndAnUnknownTemplateTheError() {
        template(8, false);
        IMRobotTemplateActivity page = open("templateId=8");
        // With addEnabled false, the add button is gone, and clicking the tip shows the cannot-add
        // message.
        assertEquals(View.GONE, page.findViewById(R.id.tv_robot_add).getVisibility());
        page.findViewById(R.id.tv_robot_add_tip).performClick();
        assertEquals(page.getString(R.string.dt_robot_cannot_add),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // An id with no registered template leaves the profile content hidden.
        IMRobotTemplateActivity missing = open("templateId=404");
        assertEquals(View.GONE, missing.findViewById(R.id.profile_content).getVisibility());
    }
}
