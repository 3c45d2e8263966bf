/*
 * Checks ResourceLoader against real files in a temporary folder. loadAndCheckCreativeRes removes
 * creatives whose resources fail to load from the position's list and returns card instances under
 * CARD_LIST. preDecodeImages then decodes the pictures that remain. CSServiceUtil is initialised
 * first so that card instances can be made and rendered.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * params are read as key, value pairs; an odd count makes params[i + 1] run past the end of
     * the array.
     */
    private static CreativeInfo creative(String code, String renderType, String... params) {
        CreativeInfo creative = new CreativeInfo();
        creative.creativeCode = code;
        creative.renderType = renderType;
        creative.renderParams = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            creative.renderParams.put(params[i], params[i + 1]);
        }
        return creative;
    }

    @Test
    public void theCardSdkIsSetUpForUcdpAndCreativesKeepOnlyWhatLoaded() throws Exception {
        CSServiceUtil.getInstance().init();

        File png = folder.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 4 by 2 PNG so that decoding succeeds.
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File gif = folder.newFile("b.gif");
        // Only GIF header text, not a full image, so the picture counts as a GIF without being
        // decoded as a bitmap.
        Files.write(gif.toPath(), "GIF89a....".getBytes(StandardCharsets.US_ASCII));
        String pngUrl = png.toURI().toString();
        String gifUrl = gif.toURI().toString();
        PositionInfo position = new PositionInfo();
        position.positionCode = "HOME_TOP";
        position.extInfoMap = new HashMap<>();
        CreativeInfo pic = creative("c1", "PIC", "url", pngUrl);
        CreativeInfo gifPic = creative("c2", "PIC", "url", gifUrl);
        CreativeInfo missing = creative("c3", "PIC", "url", new File(folder.getRoot(), "none.png").toURI().toString());
        CreativeInfo cube = creative("c4", "CUBE", "resourceId", "tpl1", "version", "2", "cloudId", "f1");
        position.creativeList = new ArrayList<>(Arrays.asList(pic, gifPic, missing, cube));

        Map<String, Object> result = ResourceLoader.loadAndCheckCreativeRes(new ResourceContext2("r1"), position);
        // The creative whose file does not exist is removed. The GIF and the CUBE creative stay,
        // in their original order.
        assertEquals(Arrays.asList(pic, gifPic, cube), position.creativeList);
        List<?> cards = (List<?>) result.get("CARD_LIST");
        // The card instance's display version comes from the CUBE creative's version param.
        assertEquals("2", ((CSCardInstance) cards.get(0)).getDisplayVersion());
        CSCardInstance card = (CSCardInstance) cards.get(0);
        TextView view = (TextView) CSServiceUtil.getCardView(RuntimeEnvironment.getApplication(), card, null, null, null);
        // The rendered card is a TextView whose text contains the position code.
        assertTrue(view.getText().toString().contains("HOME_TOP"));

        Map<String, Bitmap> images = ResourceLoader.preDecodeImages(position.creativeList);
        assertNotNull(images.get(pngUrl));
        assertTrue(images.containsKey("isGif_" + gifUrl));
        // Two entries: the PNG bitmap under its url, and a marker under isGif_ plus the GIF url.
        // The CUBE creative adds nothing, and the missing file was already removed.
        assertEquals(2, images.size());
    }
}
