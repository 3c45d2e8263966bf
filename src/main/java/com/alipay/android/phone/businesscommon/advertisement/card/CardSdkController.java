/*
 * Singleton in front of the card SDK's CSService, which is looked up by name through AdValidator
 * on every use. processCards hands cards to the service on the caller's thread and returns its
 * instances. createCardView builds the view on the main thread under
 * AdConstant.ANT_CARD_SDL_BIZ_CODE and passes it to the callback through RenderCallback.deliver.
 */
package com.alipay.android.phone.businesscommon.advertisement.card;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.base.callback.RenderCallback;
import com.alipay.android.phone.businesscommon.advertisement.biz.transport.AdExcutorService;
import com.alipay.android.phone.businesscommon.advertisement.config.AdConstant;
import com.alipay.android.phone.businesscommon.advertisement.helper.AdValidator;
import com.alipay.mobile.antcardsdk.api.CSAutoLogHandler;
import com.alipay.mobile.antcardsdk.api.CSCardExceptionListener;
import com.alipay.mobile.antcardsdk.api.CSEventListener;
import com.alipay.mobile.antcardsdk.api.CSProcessOption;
import com.alipay.mobile.antcardsdk.api.CSService;
import com.alipay.mobile.antcardsdk.api.model.card.CSCard;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;

import java.util.List;

/**
 * The ad module's way to the card SDK service: processes cards, and makes a card's view on the main thread under the
 * ad cards' biz code.
 */
public final class CardSdkController {

    private static final CardSdkController instance = new CardSdkController();

    public static CardSdkController getInstance() {
        return instance;
    }

    private static CSService service() {
        // No reference to the service is kept here; the cast expects the name to resolve to a
        // CSService.
        return (CSService) AdValidator.getServiceByName(CSService.class.getName());
    }

    public List<CSCardInstance> processCards(List<CSCard> cards, CSProcessOption option) {
        return service().process(cards, option);
    }

    public void createCardView(final Context context, final View convertView, final CSCardInstance cardInstance,
                               final CSEventListener eventListener, final CSAutoLogHandler autoLogHandler,
                               final CSCardExceptionListener exceptionListener, final RenderCallback<View> callback) {
        // getView runs on the main thread. If the caller is already on it, the view is built
        // before createCardView returns.
        AdExcutorService.getInstance().excuteOnUIThread(new Runnable() {
            @Override
            public void run() {
                // deliver calls onResult at once when the callback is direct. Otherwise it goes
                // through excuteOnUIThread, which is already on the main thread here, so it also
                // runs at once and the callback gets the view in the same turn either way.
                callback.deliver(service().getView(context, convertView, AdConstant.ANT_CARD_SDL_BIZ_CODE,
                        cardInstance, eventListener, autoLogHandler, exceptionListener));
            }
        });
    }
}
