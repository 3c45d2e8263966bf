/*
 * Packs a runtime report into one dimension set: the event id as an "eventId" string plus each
 * parameter pair. The set is committed under module runtime_report with an empty measure set.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.Map;

/** Sends a runtime report (an event id, its name and values) as a commit of module "runtime_report". */
public final class ReportClient {

    private ReportClient() {
    }

    public static void report(int eventId, String name, Map<String, String> params) {
        DimensionValueSet dimensions = DimensionValueSet.create();
        dimensions.setValue("eventId", String.valueOf(eventId));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A parameter named eventId replaces the id set above, because it is written
                // later.
                dimensions.setValue(entry.getKey(), entry.getValue());
            }
        }
        SpmTracker.getInstance().commit("runtime_report", name, dimensions, MeasureValueSet.create());
    }

    public static void report(String name, Map<String, String> params, int eventId) {
        report(eventId, name, params);
    }
}
