/*
 * Exercises the aopsdk replacement classes, which take the real platform object as their first
 * argument. Text written through the ClipboardManager replacement must read back the same, and an
 * IOException from the wrapped advertising-id call must reach the caller.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardManagerTest {

    @Test
    public void textPassesThroughTheBridge() throws Throwable {
        // The clipboard is the Robolectric application's own service, so the bridge is checked
        // against the platform object it wraps.
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager.setText(clipboard, "copied");
        assertEquals("copied", ClipboardManager.getText(clipboard).toString());
    }

    @Test
    public void wrappedCallFailureReachesTheCaller() {
        assertThrows(IOException.class, () -> com.alibaba.wireless.security.aopsdk.replace.com.google.android.gms.ads
                .identifier.AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()));
    }
}
