/*
 * Tests LottieRenderTask on an APAdvertisementView. A loadable animation file should end up as the
 * view's second child, sized to the screen width and playing, with the background image as the
 * first child. A missing file should fall back to the object's picture and count one error. The
 * shared render helper fills the space and object, runs the task on the test thread, then pumps
 * the main looper until the view has two children or about two seconds pass. The first test also
 * turns on the stability config for HOME_BANNER, so that a memory notice tears the player down and
 * logs a monitor event.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.ScreenUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.lottie.BeeLottiePlayer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.stability.Stability;
import com.alipay.stability.abnormal.api.model.abnormal.MemoryNotice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LottieRenderTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh activity,
     * view, space, object and error count.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final APAdvertisementView view = new APAdvertisementView(activity);
    private final SpaceInfo space = new SpaceInfo();
    private final SpaceObjectInfo object = new SpaceObjectInfo();
    /**
     * Incremented by the error callback handed to the task; the tests read it to count reported
     * failures.
     */
    private int errors;

    private BeeLottiePlayer render(String url) throws Exception {
        space.spaceCode = "HOME_BANNER";
        object.objectId = "o1";
        object.contentType = "PIC";
        object.content = "https://img/o1.png";
        // menuBackgroundImage is expected to become the tag of the first child once the animation
        // loads.
        object.bizExtInfo = Collections.singletonMap("menuBackgroundImage", "https://img/bg.png");
        space.spaceObjectList = Collections.singletonList(object);
        BeeLottiePlayer player = new BeeLottiePlayer(activity, "t", "c", url, true, null);
        // run() is called directly on the test thread, but loading finishes later, hence the wait
        // loop below.
        new LottieRenderTask(view, object, player, "test", "session1", activity, space, false,
                (code, message, data) -> errors++).run();
        // Stops as soon as the view has two children, the background and the player. The failure
        // case never reaches two, so it waits all 100 rounds of 20 ms.
        for (int i = 0; i < 100 && view.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return player;
    }

    @Test
    public void aLoadedAnimationPlaysAtScreenWidthAndAMemoryAlertDowngradesIt() throws Exception {
        File json = folder.newFile("a.json");
        // Width 200 and height 50 give a 4:1 ratio, which is why the expected height is the screen
        // width divided by 4. For example, a 1080-pixel-wide screen gives 270.
        Files.write(json.toPath(), "{\"w\":200,\"h\":50}".getBytes(StandardCharsets.UTF_8));
        ConfigService config = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        // Enables the stability check for HOME_BANNER, the space code that render() sets. The
        // finally block clears it so later tests don't inherit it.
        config.saveConfig("CDP_STABILITY_CONFIG", "{\"enable\":true,\"spaceCodes\":\"HOME_BANNER\"}");
        try {
            BeeLottiePlayer player = render(json.toURI().toString());
            int height = ScreenUtil.getScreenWidth(activity) / 4;
            assertEquals(height, player.getLayoutParams().height);
            assertTrue(player.playing);
            assertEquals("https://img/bg.png", view.getChildAt(0).getTag());
            assertSame(player, view.getChildAt(1));

            // A memory notice is expected to destroy the playing player and log event 1020110 as
            // the latest monitor report, without going through the error callback.
            Stability.getAbnormalDCApi().report(new MemoryNotice(1000));
            assertTrue(player.destroyed);
            List<Object[]> reports = LoggerFactory.getMonitorLogger().reports;
            // Index 1 of each report array holds the AntEvent.
            AntEvent event = (AntEvent) reports.get(reports.size() - 1)[1];
            assertEquals("1020110", event.eventId);
            assertEquals(0, errors);
        } finally {
            config.saveConfig("CDP_STABILITY_CONFIG", null);
        }
    }

    @Test
    public void aFailedAnimationResetsTheViewToItsPictureAndReportsTheError() throws Exception {
        // This file is never created, so loading the animation fails.
        BeeLottiePlayer player = render(new File(folder.getRoot(), "missing.json").toURI().toString());
        assertFalse(player.playing);
        assertEquals(1, errors);
        assertEquals(1, view.getChildCount());
        // After the failure a single child remains, and its tag is the object's content URL, the
        // picture.
        assertEquals("https://img/o1.png", view.getChildAt(0).getTag());
    }
}
