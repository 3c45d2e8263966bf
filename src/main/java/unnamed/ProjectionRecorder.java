package unnamed;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

/** Keeps the record info the device reports for a projection session, in the "projection_record" preferences. */
public final class ProjectionRecorder {

    private ProjectionRecorder() {
    }

    public static void saveRecord(String sessionId, String info) {
        Doraemon.getContext().getSharedPreferences("projection_record", Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(sessionId), info).apply();
    }
}
