/*
 * Checks that each class whose file name ends in Model.class, found beside LinkMicConfUserModel,
 * decodes every wire field into the field its id names, by passing it to assertDecodedByFieldId as
 * a Marshal subclass. The final count of 29 fails the test when a model is added or removed.
 */
package com.alibaba.android.dingtalk.live.rpc.models;

import static com.selrovel.idl.FieldIdDecoding.assertDecodedByFieldId;
import static org.junit.Assert.assertEquals;

import com.selrovel.idl.Marshal;

import org.junit.Test;

import java.io.File;

public class LinkMicRpcModelsTest {

    @Test
    public void eachWireFieldOfEveryModelLandsInTheFieldOfItsId() throws Exception {
        String pkg = getClass().getPackage().getName();
        // Finds the package's class directory from the resource URL of a known model, so this
        // works only while classes sit as files on disk.
        File dir = new File(LinkMicConfUserModel.class.getResource("LinkMicConfUserModel.class").toURI()).getParentFile();
        int models = 0;
        for (String name : dir.list()) {
            if (name.endsWith("Model.class")) {
                assertDecodedByFieldId(Class.forName(pkg + "." + name.replace(".class", "")).asSubclass(Marshal.class));
                models++;
            }
        }
        assertEquals(29, models);
    }
}
