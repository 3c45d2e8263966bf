/*
 * Reports a scan outcome as an AppMonitor alarm under "LV_Projection"/"scan_result". It attaches
 * the user id, organization id, cid and live UUID, encoded together by HolidayArrangementCodec.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;

import java.util.HashMap;
import java.util.Map;

public final class LiveScanStatistician {

    public static void commitScanResult(boolean code, String cid, String liveUuid) {

        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("liveUuid", liveUuid);

        String liveToken = String.valueOf(AccountManager.getInstance().getUserId());
        String organizationId = String.valueOf(OrgSession.getOrgId());
        Map<String, String> originParams = new HashMap<>();
        originParams.put("userId", liveToken);
        originParams.put("orgId", organizationId);

        // Added after userId and orgId; the keys are all different, so nothing is overwritten.
        originParams.putAll(params);
        String extParams = HolidayArrangementCodec.encode(originParams);

        if (code) {
            AppMonitor.Alarm.commitSuccess("LV_Projection", "scan_result", extParams);
        } else {
            // A failure always reports error code "1".
            AppMonitor.Alarm.commitFail("LV_Projection", "scan_result", "1", extParams);
        }

    }

}
