/*
 * Checks NetworkTask's chained setters and its map-to-JSON helper through a minimal subclass whose
 * execute and cancel do nothing.
 */
package com.alibaba.lightapp.runtime.miniapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Collections;

public class NetworkTaskTest {

    /**
     * Passing itself as the first type argument makes the inherited setters return UploadTask, so
     * the chain at the first assertion yields the same instance.
     */
    static final class UploadTask extends NetworkTask<UploadTask, String> {
        @Override
        public void execute() {
        }

        @Override
        public void cancel() {
        }
    }

    @Test
    public void settersChainOnTheSubclassAndMapBecomesJsonParamsOrEmptyObject() {
        UploadTask task = new UploadTask();
        JSONObject params = NetworkTask.mapToJsonObject(Collections.singletonMap("appId", "42"));
        assertSame(task, task.setUrl("https://host/upload").setParams(params));
        assertEquals("https://host/upload", task.url);
        assertEquals("42", task.params.getString("appId"));

        // A null map yields an empty JSON object, not null, since isEmpty is called on the result.
        assertTrue(NetworkTask.mapToJsonObject(null).isEmpty());
    }
}
