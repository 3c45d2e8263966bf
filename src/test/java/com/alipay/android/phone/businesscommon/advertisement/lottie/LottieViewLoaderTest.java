/*
 * Requests three animations through LottieViewLoader's asynchronous callback and checks the
 * LottieHolder each one yields: a real 750 by 300 file, a missing file, and an empty template id.
 * The loaded holder is picked by having a non-null player rather than by its position in the list.
 * A holder only becomes valid after a scale is set, and calling play after destroy must not start
 * the player.
 */
package com.alipay.android.phone.businesscommon.advertisement.lottie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alipay.mobile.beehive.lottie.CDPLottiePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LottieViewLoaderTest {

    @Test
    public void theHolderGetsTheAnimationBoundsAndPlaysOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File json = new File(context.getCacheDir(), "banner.json");
        // The w and h in this JSON are the bounds the holder later reports.
        Files.write(json.toPath(), "{\"v\":\"5.5.2\",\"w\":750,\"h\":300,\"layers\":[]}".getBytes(StandardCharsets.UTF_8));
        List<LottieHolder> holders = new ArrayList<>();
        LottieViewLoader.getInstance().asyncGetLottieView(context, "tpl1", "cdp", json.toURI().toString(), null, holders::add);
        LottieViewLoader.getInstance().asyncGetLottieView(context, "tpl2", "cdp",
                new File(context.getCacheDir(), "missing.json").toURI().toString(), null, holders::add);
        // The third case pairs an empty template id with a file URL that doesn't exist, yet it
        // still delivers a holder through the callback.
        LottieViewLoader.getInstance().asyncGetLottieView(context, "", "cdp", "file:///x", null, holders::add);
        // Waits until all three callbacks have fired, or about two seconds.
        for (int i = 0; i < 100 && holders.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first holder to arrive is expected to be invalid whichever case it came from; even
        // the loaded one is invalid before a scale is set.
        assertFalse(holders.get(0).isValid());
        LottieHolder loaded = holders.stream().filter(h -> h.getLottiePlayer() != null).findFirst().get();
        assertFalse(loaded.isValid());
        // A scale of 2 makes the loaded holder valid, yet the scaled size still reads 750 by 300.
        loaded.setScale(2f);
        assertTrue(loaded.isValid());
        assertEquals(750, loaded.getScaledWidth());
        assertEquals(300, loaded.getScaledHeight());
        loaded.play();
        loaded.destroy();
        // Calling play again after destroy leaves the player destroyed and not playing.
        loaded.play();
        assertTrue(((CDPLottiePlayer) loaded.getLottiePlayer()).destroyed);
        assertFalse(((CDPLottiePlayer) loaded.getLottiePlayer()).playing);
        // Only the loaded holder became valid, so the other two count as invalid.
        assertEquals(2, holders.stream().filter(h -> !h.isValid()).count());
    }
}
