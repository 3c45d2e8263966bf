/*
 * Checks HeaderViewPlugin.updateAttr for the "model" attribute: a card model JSON whose jsonResult
 * field is itself a JSON string with a title. That title is expected to appear on the TextView
 * returned by createView. The update returns false when no view exists yet, when the JSON cannot
 * be parsed, and for any other attribute name.
 */
package com.alipay.mobile.fortunealertsdk.ucdp.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderViewPluginTest {

    @Test
    public void theHeaderShowsTheCardModelItIsHanded() {
        HeaderViewPlugin plugin = new HeaderViewPlugin();
        // Before createView there is no header to update, so even well-formed model JSON returns
        // false.
        assertFalse(plugin.updateAttr("model", "{\"jsonResult\":\"{}\"}"));
        TextView header = (TextView) plugin.createView(RuntimeEnvironment.getApplication());

        // After Java and JSON unescaping, the outer jsonResult string is {"title":"My funds"},
        // whose title goes on the header.
        assertTrue(plugin.updateAttr("model", "{\"cardTypeId\":\"t1\",\"jsonResult\":\"{\\\"title\\\":\\\"My funds\\\"}\"}"));
        assertEquals("My funds", header.getText().toString());
        // Malformed model JSON returns false.
        assertFalse(plugin.updateAttr("model", "{not json"));
        // An attribute name other than "model" returns false.
        assertFalse(plugin.updateAttr("title", "x"));
    }
}
