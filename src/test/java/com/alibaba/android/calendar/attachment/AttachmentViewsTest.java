/*
 * Robolectric tests that bind attachment objects to the two attachment views and check the title
 * and content rows, then the activity that a tap on the content area starts. Each test builds a
 * plain activity and binds an attachment. It reads child views by resource id, then clicks and
 * takes the next started intent from the activity's shadow.
 */
package com.alibaba.android.calendar.attachment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.calendar.data.object.CalendarAttachmentObject;
import com.alibaba.android.calendar.data.object.CalendarFileObject;
import com.alibaba.android.sdk.calendar.auto.CalsdkLinkModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class AttachmentViewsTest {

    /**
     * Reads the shown text of a child TextView. A missing id or a view of another type throws
     * here, which fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void linkShowsItsTitleAndOpensItsUrl() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AttachmentCommonLinkView view = new AttachmentCommonLinkView(activity);
        CalsdkLinkModel link = new CalsdkLinkModel(2, "Agenda", "", "", "https://example.com/agenda", null, null, null);
        view.bindAttachment(new CalendarAttachmentObject(2, null, link, null), BaseAttachmentView.BorderType.NoBorder,
                BaseAttachmentView.ShowType.ShowNameAndSize, BaseAttachmentView.ShowStyle.Simple);
        assertEquals("Agenda", text(view, R.id.ding_attachment_title));
        // With the Simple style a link shows no content row, so the content view is expected to be
        // GONE rather than merely empty.
        assertEquals(View.GONE, view.findViewById(R.id.ding_attachment_content).getVisibility());

        view.findViewById(R.id.layout_content).performClick();
        // The next intent the tap starts must carry the link's URL as its data.
        assertEquals("https://example.com/agenda", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void fileShowsNameAndSizeAndAnUnknownKindAsksForAnUpdate() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AttachmentDefaultView view = new AttachmentDefaultView(activity);
        CalendarFileObject file = new CalendarFileObject("@file", null, null, "plan.pdf", 2048L, "pdf");
        view.bindAttachment(new CalendarAttachmentObject(1, file, null, null), BaseAttachmentView.BorderType.Normal,
                BaseAttachmentView.ShowType.ShowNameAndSize, BaseAttachmentView.ShowStyle.Normal);
        assertEquals("plan.pdf", text(view, R.id.ding_attachment_title));
        // The expected size text comes from the same platform formatter, so 2048 bytes compares
        // equal whatever unit wording the locale uses.
        assertEquals(Formatter.formatShortFileSize(activity, 2048), text(view, R.id.ding_attachment_content));

        // Rebinding the same view with kind 99 and the same file must replace the title with the
        // low-version string. A tap must then open the download page instead of the file.
        view.bindAttachment(new CalendarAttachmentObject(99, file, null, null), BaseAttachmentView.BorderType.Normal,
                BaseAttachmentView.ShowType.ShowNameAndSize, BaseAttachmentView.ShowStyle.Normal);
        assertEquals(activity.getString(R.string.ding_attach_version_low_title), text(view, R.id.ding_attachment_title));
        view.findViewById(R.id.layout_content).performClick();
        assertEquals("https://download.example/base/download.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
