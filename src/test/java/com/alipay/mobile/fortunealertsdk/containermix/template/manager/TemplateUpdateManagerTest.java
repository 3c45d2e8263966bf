/*
 * Runs TemplateUpdateManager.checkTemplates over a list of container models and checks the
 * TemplateState that the resulting ContainerUpdateContext reports for each card, looked up by
 * alert URL and card type id. A birdnest template whose URL points at a temp file is expected to
 * be downloaded and stored in the DynamicTemplateService reached through LauncherApplicationAgent.
 * One whose URL names no file ends in ERROR, and a native card with no template is READY. The same
 * template object is passed to later checks, so changing its time between calls drives the
 * cached-version and rollback cases. The check helper turns the asynchronous listener into a
 * blocking call.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.mobile.fortunealertsdk.containermix.template.model.BirdNestContainerModel;
import com.alipay.mobile.fortunealertsdk.containermix.template.model.BirdNestTemplate;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.antfortune.wealth.home.cardcontainer.api.IContainerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateUpdateManagerTest {

    /**
     * Birdnest card whose template is expected to download and end READY; the URL's resourceId
     * matches the template id "upd_tpl" that the store is queried with.
     */
    private static final String CARD = "alert://birdnest?resourceId=upd_tpl";
    /**
     * Birdnest card whose template URL cannot be read, so its state is expected to be ERROR.
     */
    private static final String BROKEN = "alert://birdnest?resourceId=upd_broken";
    /**
     * Native card built with a null template; it is expected to be READY without any download.
     */
    private static final String NATIVE = "alert://native?resourceId=fh_fin_workbench";

    @Test
    public void missingAndOutdatedTemplatesAreDownloadedAndEachCardMarked() throws Exception {
        File file = File.createTempFile("tpl", ".json");
        Files.write(file.toPath(), "{\"name\":\"card\"}".getBytes("UTF-8"));
        BirdNestTemplate template = template("upd_tpl", "100", file.toURI().toString());
        // Both birdnest cards share card type id "c1", so their states can differ only by alert
        // URL.
        List<IContainerModel> models = Arrays.asList(new BirdNestContainerModel(CARD, "c1", template),
                new BirdNestContainerModel(BROKEN, "c1", template("upd_broken", "1", file.toURI() + ".gone")),
                new BirdNestContainerModel(NATIVE, "c2", null));

        // The first check must finish every download before its context is returned, so all three
        // states are final here.
        ContainerUpdateContext first = check(models);
        assertEquals(TemplateState.READY, first.getState(CARD, "c1"));
        assertEquals(TemplateState.ERROR, first.getState(BROKEN, "c1"));
        assertEquals(TemplateState.READY, first.getState(NATIVE, "c2"));
        DynamicTemplateService store = (DynamicTemplateService) (Object) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
        assertEquals("{\"name\":\"card\"}", store.getTemplateById("upd_tpl").data);

        // the same version is cached: ready at once, nothing downloaded
        assertEquals(TemplateState.READY, check(models.subList(0, 1)).getState(CARD, "c1"));
        // a delivered version below the cached one is downloaded again with a rollback to the cached one
        template.time = "90";
        // Same CARD model as before, now carrying time "90" while the store holds "100", which
        // selects the rollback path.
        assertEquals(TemplateState.READY, check(models.subList(0, 1)).getState(CARD, "c1"));
        // The rollBack string doubles as the failure message; it must hold the cached entry's JSON
        // with time "100".
        assertTrue(template.rollBack, template.rollBack.contains("\"time\":\"100\""));
        // After the rollback download the store holds the delivered version "90", not the cached
        // one.
        assertEquals("90", store.getTemplateById("upd_tpl").time);
    }

    private static BirdNestTemplate template(String id, String time, String url) {
        BirdNestTemplate template = new BirdNestTemplate();
        template.tplId = id;
        template.time = time;
        template.url = url;
        return template;
    }

    /**
     * Blocks for up to 500 rounds of 10 ms, about 5 s in all. Each round drains the main looper so
     * that callbacks posted to it can run. The loop stops at the first onAllDownloaded, and the
     * helper then asserts that exactly one context arrived and returns it. onCheckReady is
     * ignored.
     */
    private static ContainerUpdateContext check(List<IContainerModel> models) throws InterruptedException {
        final List<ContainerUpdateContext> done = new ArrayList<>();
        TemplateUpdateManager.getInstance().checkTemplates(models, new CompletionListener() {
            @Override
            public void onCheckReady(ContainerUpdateContext context) {
            }

            @Override
            public synchronized void onAllDownloaded(ContainerUpdateContext context) {
                done.add(context);
            }
        });
        for (int i = 0; i < 500 && done.isEmpty(); i++) {
            Thread.sleep(10);
            // Without idling the Robolectric main looper, work posted to it would never run and
            // the wait would time out.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, done.size());
        return done.get(0);
    }
}
