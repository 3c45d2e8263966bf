/*
 * Checks that EventType.forValue maps native integer codes to EventType constants and returns null
 * for an unknown code such as 0. It also checks that an EventInfo built with that null type
 * reports TYPE_UNKNOWN instead.
 */
package com.dingtalk.gaea.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EventInfoTest {

    @Test
    public void nativeEventCodesMapToTypesAndUnknownStaysTheDefault() {
        assertEquals(EventType.TYPE_CONNECT_FAIL, EventType.forValue(102));
        // forValue and getValue round-trip for a known type.
        assertEquals(EventType.TYPE_ERROR, EventType.forValue(EventType.TYPE_ERROR.getValue()));
        assertNull(EventType.forValue(0));

        // Passing forValue's null straight in shows EventInfo substitutes TYPE_UNKNOWN for a null
        // type.
        EventInfo event = new EventInfo(EventType.forValue(0), new EventDetailInfo());
        assertEquals(EventType.TYPE_UNKNOWN, event.getEventType());
    }
}
