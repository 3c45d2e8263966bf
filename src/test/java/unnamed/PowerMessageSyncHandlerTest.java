/*
 * Checks the handler for sync-pushed live messages. It must acknowledge a batch, decode each
 * packet, and publish decoded messages to the shared data-change hub on the main thread. Messages
 * with a smaller time must come first even when they arrive in a later model. When a callback is
 * given, the models must instead go to it raw. The helper builds wire-format batches with
 * protobuf's coded stream, so the tests feed the handler bytes shaped like a real stream.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.powermsg.sync.MessageWrapperModel;
import com.alibaba.wukong.sync.SyncAck;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerMessageSyncHandlerTest {

    /** A sync model holding the packets, each {type, topic, id, time, body}, encoded as the stream sends them. */
    static MessageWrapperModel model(Object[]... packets) throws IOException {
        // Each packet is encoded on its own and then written into the batch as a length-prefixed
        // field 1.
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(batch);
        for (Object[] p : packets) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream packet = CodedOutputStream.newInstance(bytes);
            packet.writeInt32(1, (Integer) p[0]);
            // The topic field is left out when the packet's topic is null, so a packet without
            // field 2 can be tested.
            if (p[1] != null) {
                packet.writeString(2, (String) p[1]);
            }
            packet.writeString(3, (String) p[2]);
            packet.writeInt64(4, (Long) p[3]);
            packet.writeBytes(5, ByteString.copyFrom(((String) p[4]).getBytes(StandardCharsets.UTF_8)));
            // CodedOutputStream buffers its writes, so without flush the packet bytes copied on
            // the next line could be empty or cut short.
            packet.flush();
            out.writeByteArray(1, bytes.toByteArray());
        }
        // The batch is flushed for the same reason before its bytes are taken.
        out.flush();
        MessageWrapperModel model = new MessageWrapperModel();
        model.data = batch.toByteArray();
        return model;
    }

    @Test
    public void batchIsAckedDecodedAndPublishedInSendOrderOrHandedRawToTheCallback() throws IOException {
        final List<PowerMessage> received = new ArrayList<>();
        IDataChangedListener<PowerMessage> listener = new IDataChangedListener<PowerMessage>() {
            @Override
            public void onDataChanged(PowerMessage data) {
                received.add(data);
            }
        };
        // The hub is shared by every test, so the listener is removed as soon as the handler has
        // run.
        DataChangeHub.INSTANCE.addListener(listener);
        MessageWrapperModel first = model(new Object[]{20022, "live-1", "m3", 300L, "{}"},
                new Object[]{20050, null, "m0", 50L, "{}"});
        MessageWrapperModel second = model(new Object[]{20021, "live-1", "m1", 100L, "{\"disableComment\":true}"});
        MessageWrapperModel broken = new MessageWrapperModel();
        // These bytes do not form a valid batch, and the checks show they neither stop the other
        // models nor fail the ack.
        broken.data = new byte[]{10, 99};

        SyncAck ack = new SyncAck();
        // A null callback makes the handler decode and publish the messages itself.
        new PowerMessageSyncHandler(null).onReceived(Arrays.asList(first, broken, second), ack);
        // Publishing is posted to the main thread, so the looper is idled before the results are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        DataChangeHub.INSTANCE.removeListener(listener);

        // The ack reports success even though one model in the list could not be read.
        assertTrue(ack.isSuccess());
        assertEquals(2, received.size());
        // m1, with time 100, comes before m3, with time 300, although its model is later in the
        // list.
        assertEquals("m1", received.get(0).messageId);
        assertEquals(20021, received.get(0).type);
        assertEquals("{\"disableComment\":true}", new String(received.get(0).data, StandardCharsets.UTF_8));
        assertEquals("m3", received.get(1).messageId);

        final List<MessageWrapperModel> raw = new ArrayList<>();
        // When a callback is set, the handler passes the models to it unchanged instead of
        // decoding them.
        new PowerMessageSyncHandler(new PowerMessageCallback() {
            @Override
            public void onMessages(List<MessageWrapperModel> models) {
                raw.addAll(models);
            }
        }).onReceived(Arrays.asList(first), new SyncAck());
        assertEquals(Arrays.asList(first), raw);
    }
}
