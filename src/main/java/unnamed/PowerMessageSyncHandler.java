/*
 * Receives batches of sync models, acknowledges them at once, then hands them to a callback. With
 * no callback, it parses them into power messages, sorts them and publishes them to DataChangeHub.
 * The time each dispatch takes is logged and committed as the "cost" measure that the constructor
 * registers. When the flag is on, dispatch runs on a worker, so the recorded cost covers only
 * starting it.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.android.avbase.powermsg.core.model.BaseMessage;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.avbase.powermsg.sync.MessageWrapperModel;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncParaDataHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PowerMessage SyncHandler
 *
 */

public final class PowerMessageSyncHandler extends SyncParaDataHandler<MessageWrapperModel> {
    private final PowerMessageCallback listener;

    public PowerMessageSyncHandler(PowerMessageCallback listener) {
        super("10", 10000, MessageWrapperModel.class);
        this.listener = listener;

        // The "cost" measure is registered before any commit, with 0.0 as its starting value.
        MeasureSet measureSet = MeasureSet.create();
        measureSet.addMeasure(new Measure("cost", Double.valueOf(0.0)));
        SpmTracker.getInstance().register("av-biz-base", "power", null, measureSet);
    }

    @Override
    public final void onReceived(final List<MessageWrapperModel> models, SyncAck ack) {
        // The ack succeeds before dispatch, so a later parse failure does not change it.
        if (ack != null) ack.success();

        final long start = SystemClock.uptimeMillis();
        if (AbTestConfig.isEnabled("enable_power_message_sync_timeout_android")) {
            // A new worker is created on each call when the flag is on.
            DisplayUtils.createWorker("PowerMessageSyncHandler", 2).start(new Runnable() {
                @Override
                public void run() {
                    dispatchModels(models);
                }
            });
        } else {
            dispatchModels(models);
        }
        final long end = SystemClock.uptimeMillis();
        // Uptime milliseconds, so wall-clock changes do not skew the cost.
        long cost = (end - start);
        AvLog.index("av_base", null, "[SYNC] power message cost:" + cost);

        final MeasureValueSet value = MeasureValueSet.create();
        value.setValue("cost", cost);
        SpmTracker.getInstance().commit("av-biz-base", "power", null, value);
    }

    /**
     * 分发数据到指定的listener，否则默认解析后发布
     */
    private void dispatchModels(List<MessageWrapperModel> models) {
        if (models != null && !models.isEmpty()) {
            if (null != listener) {
                // A callback gets the raw models and no parsing is done.
                listener.onMessages(models);
            } else {
                saveMessages(models);
            }
        } else {
            AvLog.index("av_base", null, "[SYNC] power message models empty");
        }
    }

    /**
     * 批量解析消息
     */
    private static void saveMessages(List<MessageWrapperModel> models) {
        if (models != null && models.size() > 0) {
            int count = models.size();
            List<PowerMessage> powerMessages = new ArrayList<>();
            for (int i = 0; i < count; ++i) {
                // The data of each model is parsed on its own; a model that fails to parse gives
                // an empty list and adds nothing.
                List<MessageEnvelope<BaseMessage>> messageEnvelopes = PowerMessageParser.parseMessages("1", "18", models.get(i).data);
                if (messageEnvelopes.size() > 0) {
                    for (int j = 0; j < messageEnvelopes.size(); j++) {
                        BaseMessage msg = messageEnvelopes.get(j).payload;
                        powerMessages.add(PowerMessageMapper.map(msg));
                    }
                }
            }
            int count2 = powerMessages.size();
            if (count2 > 0) {
                // Messages from all models are sorted together by PowerMessage's natural order and
                // then published one by one in that order, not in arrival order.
                Collections.sort(powerMessages);
                for (int i = 0; i < count2; ++i) {
                    PowerMessage powerMessage = powerMessages.get(i);
                    DataChangeHub.INSTANCE.publish(powerMessage);
                }
            }
        }
    }

}
