/*
 * Runs the field-id decoding check on both share IDL model classes, so each wire field must be
 * read into the field declared with its id.
 */
package com.alibaba.dingtalk.sharebase.idl;

import static com.selrovel.idl.FieldIdDecoding.assertDecodedByFieldId;

import org.junit.Test;

public class ShareIdlModelsTest {

    @Test
    public void eachWireFieldLandsInTheFieldOfItsId() throws Exception {
        assertDecodedByFieldId(ShareAppModel.class);
        assertDecodedByFieldId(ShareModel.class);
    }
}
