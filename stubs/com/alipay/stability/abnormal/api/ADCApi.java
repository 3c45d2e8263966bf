// Stand-in for the stability SDK's alert API: listeners by the alert types they accept; `report` is the device side.
package com.alipay.stability.abnormal.api;

import com.alipay.stability.abnormal.api.model.Abnormal;
import com.alipay.stability.abnormal.api.model.AbnormalReq;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ADCApi {

    public interface AbnormalListener {
        Set<AbnormalReq> accepts();

        void onAbnormal(Abnormal abnormal);
    }

    private final List<AbnormalListener> listeners = new CopyOnWriteArrayList<>();

    public void registerAbnormalListener(AbnormalListener listener) {
        listeners.add(listener);
    }

    public void report(Abnormal abnormal) {
        for (AbnormalListener listener : listeners) {
            for (AbnormalReq req : listener.accepts()) {
                if (req.type != null && req.type.isInstance(abnormal)) {
                    listener.onAbnormal(abnormal);
                    break;
                }
            }
        }
    }
}
