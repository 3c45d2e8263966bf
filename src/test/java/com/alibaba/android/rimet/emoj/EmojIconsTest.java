/*
 * Checks that EmojIcons.getEmojiResource maps a code point to its drawable id, and returns 0 for
 * one it has no drawable for.
 */
package com.alibaba.android.rimet.emoj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class EmojIconsTest {

    @Test
    public void codePointMapsToItsDrawable() {
        assertEquals(R.drawable.emoji_1f44d, EmojIcons.getEmojiResource(0x1f44d));
        assertEquals(R.drawable.emoji_a9, EmojIcons.getEmojiResource(0xa9));
        // 0x41, the letter A, has no emoji drawable, so the result is 0.
        assertEquals(0, EmojIcons.getEmojiResource(0x41));
        // The returned id must also resolve to a real drawable.
        assertNotNull(RuntimeEnvironment.getApplication().getDrawable(EmojIcons.getEmojiResource(0x2728)));
    }
}
