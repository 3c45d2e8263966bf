// Plain stand-in for the card SDK's service (the card render engine is not here): a processed card is an instance of
// its template data, and a card's view is a text view of that data.
package com.alipay.mobile.antcardsdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.antcardsdk.api.model.card.CSCard;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;

import java.util.ArrayList;
import java.util.List;

public class CSService {

    /** The registration id is the biz code. */
    public String registerWithConfig(CSServiceConfig config) {
        return config.getBizCode();
    }

    /** No render engine here: native cards, pre-rendering and engine exceptions don't occur. */
    public void registerCSCardProvider(String bizCode, CSCardProvider provider) {
    }

    public void prepareRenderForBiz(String bizCode, String engine) {
    }

    public void setEngineExceptionListenerForBiz(String bizCode, CSEngineExceptionListener listener) {
    }

    /** One instance per card that names a template and carries data; no template is fetched. */
    public List<CSCardInstance> process(List<CSCard> cards, CSProcessOption option) {
        List<CSCardInstance> instances = new ArrayList<CSCardInstance>();
        for (CSCard card : cards) {
            if (card != null && card.getTemplateInfo() != null && !TextUtils.isEmpty(card.getTemplateInfo().getTemplateId())
                    && !TextUtils.isEmpty(card.getTemplateData())) {
                instances.add(new CSCardInstance(card));
            }
        }
        return instances;
    }

    /** Null for a recycled instance. */
    public View getView(Context context, View convertView, String bizCode, CSCardInstance cardInstance,
                        CSEventListener eventListener, CSAutoLogHandler autoLogHandler,
                        CSCardExceptionListener exceptionListener) {
        if (cardInstance == null || cardInstance.isRecycled()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(cardInstance.getCard().getTemplateData());
        return view;
    }
}
