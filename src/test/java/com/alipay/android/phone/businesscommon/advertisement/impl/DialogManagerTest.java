/*
 * Drives DialogManager's static queue with two pop-ups of different priority on one activity.
 * Every callback appends to the events list in call order, so the final list check covers the
 * whole show, hide, reshow and remove sequence at once. A last call with a null activity checks
 * that such a dialog is not registered.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    /**
     * Shared by every callback made by callback(). Each entry is the pop-up name plus the
     * lifecycle step, so list order is the order DialogManager made its calls.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void aHigherPriorityPopUpPreemptsAndTheFirstComesBackAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogManager.showDialog2("low", activity, callback("low", 1));
        // Priority 5 beats 1: the expected events show low being hidden before high is shown.
        DialogManager.showDialog2("high", activity, callback("high", 5));
        assertTrue(DialogManager.hasDialog("high"));
        // Removing the preempting dialog brings the hidden low one back through reShowDialog, as
        // the expected sequence shows.
        DialogManager.removeDialog2("high");
        assertFalse(DialogManager.hasDialog("high"));
        DialogManager.removeDialog2("low");
        assertEquals(List.of("low show", "low hide", "high show", "high remove", "low reshow", "low remove"), events);
        // With a null activity the dialog is not registered, so hasDialog answers false.
        DialogManager.showDialog2("none", null, callback("none", 1));
        assertFalse(DialogManager.hasDialog("none"));
    }

    /**
     * canReshow and isControl are fixed to false, so the two pop-ups differ only in name and
     * priority.
     */
    private DialogManager.DialogCallback callback(String name, int priority) {
        return new DialogManager.DialogCallback() {
            @Override public boolean canReshow() { return false; }
            @Override public void removeDialog() { events.add(name + " remove"); }
            @Override public void showDialog() { events.add(name + " show"); }
            @Override public void reShowDialog() { events.add(name + " reshow"); }
            @Override public void hideDialog() { events.add(name + " hide"); }
            @Override public int getPriority() { return priority; }
            @Override public boolean isControl() { return false; }
        };
    }
}
