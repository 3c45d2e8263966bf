/*
 * Binds one card to a runtime mini widget and draws it there. bindCardInfo, updateWithRequest,
 * updateWithCardId and updateRenderParams each store the card info and then call render. render
 * packs the card's data, private data, local data and any cached dynamic data into one JSON string
 * for the widget. refresh posts message what=1 to a main-looper handler, which asks the
 * controller's data source to reload the stored request. Widget size changes go to the listener
 * given at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.UniqKeyMeta;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

import java.util.List;

/**
 * One card on screen: draws its card's data, local data and dynamic data in the runtime's mini
 * widget and passes the widget's size changes to the card's listener. A pending refresh is message
 * what=1 of its handler.
 */
public final class CardWidget {

    public final IMiniWidget miniWidget;
    public final Handler handler;
    public boolean debugEnabled;
    public boolean autoRefresh;
    /** Whether the periodic dynamic-data pull of this card's key should run for it. */
    public boolean needsRun = true;
    public CardRequestObject requestObject;
    public long cardId;
    public CardWidgetParam cardWidgetParam;

    private final CardController controller;
    private CardInfo cardInfo;

    public CardWidget(IMiniWidget miniWidget, CardController controller, final CardController.CardEventListener listener) {
        this.miniWidget = miniWidget;
        this.controller = controller;
        // The handler runs on the main looper, so the reload starts on the UI thread. A what=1
        // message that arrives before any request is stored does nothing.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1 && requestObject != null) {
                    CardWidget.this.controller.dataSource.refreshCardInfo(requestObject);
                }
            }
        };
        if (listener != null) {
            miniWidget.setOnSizeChangedListener(new IMiniWidget.OnSizeChangedListener() {
                @Override
                public void onSizeChanged(float width, float height) {
                    // A V2 listener gets the widget's uniqueId only once a param is bound. Before
                    // that, even a V2 listener receives the plain two-argument call.
                    if (listener instanceof CardController.CardEventV2Listener && cardWidgetParam != null) {
                        ((CardController.CardEventV2Listener) listener).onSizeChanged(cardWidgetParam.uniqueId, width, height);
                    } else {
                        listener.onSizeChanged(width, height);
                    }
                }
            });
        }
    }

    public View getView() {
        return miniWidget.getView();
    }

    public String getCardId() {
        return String.valueOf(cardId);
    }

    public void bindCardInfo(CardInfo info, CardWidgetParam param) {
        this.cardInfo = info;
        this.cardWidgetParam = param;
        render();
    }

    /** Asks the data source for this card once the widget has its request. */
    public void refresh() {
        // Removing any pending message first merges repeated refresh calls into one reload. For
        // example, three calls in one frame cause a single refreshCardInfo.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    public void updateWithRequest(CardRequestObject request, CardInfo info) {
        // A null request keeps the request already stored, so a later refresh still has something
        // to reload.
        if (request != null) {
            this.requestObject = request;
        }
        this.cardInfo = info;
        render();
    }

    public void updateWithCardId(long cardId, CardInfo info) {
        this.cardId = cardId;
        this.cardInfo = info;
        render();
    }

    /** The chat bubble rebinds the widget to another message's card. */
    public void updateRenderParams(CardRequestObject request, CardWidgetParam param) {
        // The request is registered under the param's uniqueId, or else under the card instance id
        // as text. The param must be non-null here.
        controller.putCardRequest(param.uniqueId != null ? param.uniqueId : String.valueOf(request.cardInstanceId), request);
        this.requestObject = request;
        this.cardId = request.cardInstanceId;
        this.cardWidgetParam = param;
        CardInfo info = controller.getCardInfo(request);
        // The controller's current info for the request wins, and the info carried on the request
        // is the fallback.
        this.cardInfo = info != null ? info : request.mCardInfo;
        if (cardInfo == null) {
            // With no info yet, a reload is asked for. render below then returns early, and the
            // card is drawn once new info is bound.
            refresh();
        }
        render();
    }

    /** The first dynamic-data key of the card, or null. */
    @SuppressWarnings("unchecked")
    public String getUniqueKey() {
        Object metas = cardInfo == null ? null : cardInfo.getUniqueKeyMetaList();
        // Anything other than a non-empty list, including a missing card info, yields null, and
        // render then leaves out the dynamicData entry.
        if (metas instanceof List && !((List<UniqKeyMeta>) metas).isEmpty()) {
            return ((List<UniqKeyMeta>) metas).get(0).uniqKey;
        }
        return null;
    }

    private void render() {
        if (cardInfo == null) {
            return;
        }
        // With no stored request the platform is null. It picks which app id and widget name the
        // card info reports.
        String platform = requestObject != null ? requestObject.platform : null;
        JSONObject data = new JSONObject();
        data.put("data", cardInfo.getData());
        data.put("privateData", cardInfo.getPrivateData());
        data.put("localData", cardInfo.getLocalData());
        String key = getUniqueKey();
        if (key != null) {
            CardDynamicData dynamicData = CardDataCenter.getInstance().getDynamicData(key);
            data.put("dynamicData", dynamicData != null ? dynamicData.data : null);
        }
        // Type 0 is left out of the payload. A recalled bubble (type 2) sends "type": 2.
        if (cardWidgetParam != null && cardWidgetParam.type != 0) {
            data.put("type", cardWidgetParam.type);
        }
        miniWidget.render(cardInfo.getAppId(platform), cardInfo.getWidgetName(platform), data.toJSONString());
    }
}
