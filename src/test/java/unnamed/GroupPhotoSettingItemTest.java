/*
 * Checks the host's group photo row and the finished-photo tip in one running conference. The self
 * member is made host, and the configured member limits are both set to the current count. The row
 * is initialised and resumed in a plain activity, and tapping it starts a shot and opens the group
 * photo page with the manager's media id and status. A Success push delivered straight to the
 * manager updates the row text and shows the tip popup. The tip's link reopens the page with the
 * photo, closes the tip and records the close in the session's local extension. With one member
 * over the maximum, a tap shows a toast instead.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext;
import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoStatusChangeModel;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;
import com.alibaba.dingtalk.flutterinterface.FlutterInterface;
import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;

/** The host's group photo row in the settings, and the tip that tells of a finished photo. */
@RunWith(RobolectricTestRunner.class)
public class GroupPhotoSettingItemTest {

    private static String pageQuery() throws Exception {
        List<Uri> opened = FlutterInterface.instance().getOpened();
        Uri page = opened.get(opened.size() - 1);
        assertEquals("conf_group_photo_page", page.getQueryParameter("f_page"));
        return URLDecoder.decode(page.getQueryParameter("f_query"), "UTF-8");
    }

    @Test
    public void theHostTapsTheRowToShootAndTheTipOpensTheFinishedPhoto() throws Exception {
        ConfSession session = ConfSessionManagersTest.runningSession("gp3");
        session.addMember(new ConfMember("u2", false));
        // Setting the Role state to true makes self the host, whose row is under test.
        session.updateMember(session.getSelf(), ConfMember.StateType.Role, true);
        // Min and max are both the current member count, so this count fits and one more member
        // exceeds it.
        String count = String.valueOf(session.getMembers().size());
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_group_photo_config_android",
                "{\"min\":\"" + count + "\",\"max\":\"" + count + "\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        View anchor = new View(activity);
        // The anchor gets a 100 by 40 size inside the activity's content view, for the tip to
        // attach to.
        container.addView(anchor, 100, 40);
        activity.setContentView(container);

        GroupPhotoSettingItem item = new GroupPhotoSettingItem();
        item.initView(new AbstractTeleConfView.InitContext(activity, null, container, session));
        item.resume(new IResumeContext() { });
        // Before any shot, the row shows its red dot and hides the status text.
        assertEquals(View.VISIBLE, item.clickView.getVisibility());
        assertEquals(View.VISIBLE, item.redDot.getVisibility());
        assertEquals(View.GONE, item.statusText.getVisibility());

        // The tip is shown before the shot, yet its popup is found only after the Success push.
        GroupPhotoGuidePresenter tip = new GroupPhotoGuidePresenter();
        tip.create(session, anchor);
        tip.show();

        item.clickView.performClick();
        GroupPhotoManager manager = GroupPhotoManager.forSession(session);
        assertEquals(GroupPhotoManager.State.Shooting, manager.getState());
        // A tap starts the shot: the page opens with status 0 and an empty media id, the red dot
        // goes away and the status text reads processing.
        assertEquals("mediaId=&status=0", pageQuery());
        assertEquals(View.GONE, item.redDot.getVisibility());
        assertEquals(activity.getString(R.string.dt_conf_group_photo_status_processing), item.statusText.getText().toString());

        // The server's Success push shows the tip; its link opens the photo and closes the tip.
        MoziGroupPhotoInfoModel done = JSON.parseObject(JSON.toJSONString(manager.getGroupPhotoInfo()), MoziGroupPhotoInfoModel.class);
        done.status = 1;
        done.version = 1L;
        done.mediaId = "@photo";
        MoziGroupPhotoStatusChangeModel change = new MoziGroupPhotoStatusChangeModel();
        change.conferenceId = done.conferenceId;
        change.groupPhotoInfo = done;
        // The push is handed straight to the manager, not routed through a push channel.
        manager.onReceivedGroupPhotoStatusPush(Collections.singletonList(change));
        // A pre-draw pass on the anchor is dispatched before the popup is looked up, so work
        // waiting on the anchor's layout has run.
        anchor.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(activity.getString(R.string.dt_conf_group_photo_status_finished), item.statusText.getText().toString());
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        TextView text = window.getContentView().findViewById(R.id.tool_tip_text);
        assertTrue(text.getText().toString().startsWith(activity.getString(R.string.dt_conf_group_photo_success_tips)));
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals("mediaId=@photo&status=1", pageQuery());
        assertFalse(window.isShowing());
        // Closing through the link stores "true" under this key in the session's local extension.
        assertEquals("true", session.getLocalExtension().get("k_group_photo_remind_closed"));

        // Past the configured maximum the row refuses with a notice.
        session.addMember(new ConfMember("u3", false));
        item.clickView.performClick();
        // The toast text carries the configured maximum, which is the earlier member count.
        assertEquals(activity.getString(R.string.dt_conf_group_photo_exceeds_member_count_limit_hint, count), ShadowToast.getTextOfLatestToast());
        // Cleanup removes the tip, clears the config key and ends the session so later tests start
        // fresh.
        tip.destroy();
        GaeaConfigInterface.getInstance().updateString("conf", "enable_conf_group_photo_config_android", null);
        TeleConfMoziHelper.terminateSession();
    }
}
