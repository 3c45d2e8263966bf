/*
 * Looks up the card service, sends all requests in one listCardDynamicDatas call, and turns each
 * returned model into a CardDynamicData before handing the list to the listener. Both service
 * answers, success and failure, are posted to the main thread through one shared Handler, so the
 * listener runs on the UI thread whatever thread the service calls back on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveDynamicDataReqModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.service.InteractiveCardIService;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends a batch of dynamic-data requests to the card service (listCardDynamicDatas) and answers
 * the listener on the main thread with one CardDynamicData per result.
 */
public final class DynamicDataRequester {

    /**
     * Bound to the main looper when the class loads; both service callbacks below post through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DynamicDataRequester() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void send(List<InteractiveDynamicDataReqModel> requests, final ApiEventListener listener) {
        InteractiveCardIService service = ServiceLocator.getService(InteractiveCardIService.class);
        if (service == null) {
            // Without a service the listener is answered at once with code "-1", on the calling
            // thread rather than the main thread.
            listener.onException("-1", "no card service");
            return;
        }
        service.listCardDynamicDatas(requests, new RequestHandler<List<InteractiveCardDynamicDataModel>>() {
            @Override
            public void onSuccess(List<InteractiveCardDynamicDataModel> result) {
                // A null result still yields an empty list, so the listener gets no items rather
                // than null.
                final List<CardDynamicData> dataList = new ArrayList<>();
                if (result != null) {
                    for (InteractiveCardDynamicDataModel model : result) {
                        CardDynamicData data = new CardDynamicData();
                        data.uniqueKey = model.uniqId;
                        data.cardInstanceId = NumberParser.toLong(model.cardInstanceId);
                        data.data = model.dynamicData;
                        dataList.add(data);
                    }
                }
                // The list is complete before it is posted and is not touched afterwards, so the
                // listener receives it finished.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDataReceived(dataList);
                    }
                });
            }

            @Override
            public void caught(final Exception error, Throwable cause) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure becomes the exception's simple class name as code and its
                        // message as reason; the cause argument is not passed on.
                        listener.onException(error.getClass().getSimpleName(), error.getMessage());
                    }
                });
            }
        });
    }
}
