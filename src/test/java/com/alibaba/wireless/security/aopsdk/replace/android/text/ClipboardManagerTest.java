package com.alibaba.wireless.security.aopsdk.replace.android.text;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardManagerTest {

    @Test
    public void textPassesThroughTheBridge() throws Throwable {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager.setText(clipboard, "copied");
        assertEquals("copied", ClipboardManager.getText(clipboard).toString());
    }
}
