/*
 * Checks BirdNestTemplateManager.fetchTemplate with templates read from temp files through file
 * URIs. A group template file holds a JSON object whose keys are saved one by one in
 * DynamicTemplateService, each with its inner JSON as the data. Text that is not JSON reports
 * FAIL. fetch waits for the callback by pumping the main looper.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.mobile.fortunealertsdk.containermix.template.model.BirdNestTemplate;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.antfortune.wealth.home.cardcontainer.core.Alert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BirdNestTemplateManagerTest {

    @Test
    public void aDownloadedGroupIsSavedKeyByKeyAndTextThatIsNotJsonFails() throws Exception {
        BirdNestTemplateManager manager = new BirdNestTemplateManager(RuntimeEnvironment.getApplication());
        BirdNestTemplate group = template("{\"grp_a\":{\"t\":1},\"grp_b\":{\"t\":2}}");
        // Marking the template as a group makes the manager split the file by top-level key
        // instead of storing it whole.
        group.group = true;
        assertEquals(BirdNestTemplateManager.DownloadStatus.SUCCESS, fetch(manager, group));
        // The extra cast through Object lets the service object be cast to DynamicTemplateService.
        DynamicTemplateService store = (DynamicTemplateService) (Object) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
        assertEquals("{\"t\":1}", store.getTemplateById("grp_a").data);
        assertEquals("{\"t\":2}", store.getTemplateById("grp_b").data);

        assertEquals(BirdNestTemplateManager.DownloadStatus.FAIL, fetch(manager, template("not json")));
    }

    /**
     * Every template has id grp and time 1; only the file content differs between cases.
     */
    private static BirdNestTemplate template(String text) throws Exception {
        File file = File.createTempFile("tpl", ".json");
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        BirdNestTemplate template = new BirdNestTemplate();
        template.tplId = "grp";
        template.time = "1";
        template.url = file.toURI().toString();
        return template;
    }

    /**
     * Polls up to 300 times at 10 ms, about three seconds, idling the main looper so the callback
     * can run. If no result arrives, results.get(0) throws IndexOutOfBoundsException and fails the
     * test.
     */
    private static BirdNestTemplateManager.DownloadStatus fetch(BirdNestTemplateManager manager, BirdNestTemplate template)
            throws InterruptedException {
        final List<BirdNestTemplateManager.DownloadResult> results = new ArrayList<>();
        manager.fetchTemplate(Alert.parse("alert://birdnest?resourceId=grp"), template, results::add);
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.get(0).getStatus();
    }
}
