// Plain stand-in for the native pwp client (library "pwp_client") and the meeting-room device behind it, which are
// not here: a device takes one client at a time, answers a second one as busy, and keeps the commands and the capture
// consent it is sent; no screen is captured or sent.
package ali.mmpc.pwp;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PwpClient {
    public enum ADAPTION_STRETEGY {
        FLUENCY_FIRST,
        DEFINITION_FIRST
    }

    private static final Map<Long, PwpClient> DEVICES = new HashMap<>();

    private final PwpClientCallback callback;
    private long deviceUid;
    public final List<String> commands = new ArrayList<>();
    public Intent captureData;

    public PwpClient(PwpClientCallback callback) {
        this.callback = callback;
    }

    /** The client that holds the device now, or null. */
    public static synchronized PwpClient holder(long deviceUid) {
        return DEVICES.get(deviceUid);
    }

    /** Connects to the device; it accepts unless another client holds it. */
    public void connect(String ip, long deviceUid, ADAPTION_STRETEGY strategy) {
        synchronized (PwpClient.class) {
            PwpClient holder = DEVICES.get(deviceUid);
            if (holder != null && holder != this) {
                callback.onPeerBusy();
                return;
            }
            DEVICES.put(deviceUid, this);
            this.deviceUid = deviceUid;
        }
        callback.onAcceptProjection();
    }

    /** Sends a command to the connected device; null when not connected. */
    public synchronized String sendCommand(int command, String body) {
        if (holder(deviceUid) != this) {
            return null;
        }
        commands.add(command + ":" + body);
        return "0";
    }

    public void startCapture(Intent data) {
        if (holder(deviceUid) != this) {
            throw new IllegalStateException("not connected");
        }
        captureData = data;
    }

    public void disconnect() {
        synchronized (PwpClient.class) {
            if (DEVICES.get(deviceUid) == this) {
                DEVICES.remove(deviceUid);
            }
        }
        captureData = null;
    }
}
