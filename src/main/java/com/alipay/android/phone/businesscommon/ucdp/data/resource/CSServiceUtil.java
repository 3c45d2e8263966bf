/*
 * Wraps the card SDK service for the ucdp_biz business code. init, called on the shared instance
 * from getInstance, registers the business config, a card provider, prepared rendering and an
 * engine exception listener. The static processCards then turns raw cards into card instances, and
 * getCardView renders one instance into an Android View under the same business code. Each method
 * looks the service up again through the application's micro-application context rather than
 * caching it. Only init catches failures; the other two let errors from the lookup or the SDK
 * reach their caller.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.antcardsdk.api.CSAutoLogHandler;
import com.alipay.mobile.antcardsdk.api.CSCardExceptionListener;
import com.alipay.mobile.antcardsdk.api.CSCardProvider;
import com.alipay.mobile.antcardsdk.api.CSCardRegister;
import com.alipay.mobile.antcardsdk.api.CSEngineExceptionListener;
import com.alipay.mobile.antcardsdk.api.CSEventListener;
import com.alipay.mobile.antcardsdk.api.CSProcessOption;
import com.alipay.mobile.antcardsdk.api.CSService;
import com.alipay.mobile.antcardsdk.api.CSServiceConfig;
import com.alipay.mobile.antcardsdk.api.base.CSCardView;
import com.alipay.mobile.antcardsdk.api.base.CSControlBinder;
import com.alipay.mobile.antcardsdk.api.base.CSViewHolder;
import com.alipay.mobile.antcardsdk.api.model.card.CSCard;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardStyle;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.List;

/**
 * 卡片SDK工具类
 *
 */
public final class CSServiceUtil {

    /**
     * Holds the id returned by registerWithConfig; it stays null if init has not run or failed
     * before registration.
     */
    private String registeredId;

    /**
     * Starts as the shared no-op listener, so engine exceptions reported for ucdp_biz are
     * discarded.
     */
    private CSEngineExceptionListener engineExceptionListener = NoOpEngineExceptionListener.instance;

    /**
     * Lazy holder: the JVM creates the single instance on the first getInstance call, and
     * class-initialisation locking makes that creation happen once.
     */
    private static final class InstanceHolder {
        static CSServiceUtil instance = new CSServiceUtil();
    }

    public static CSServiceUtil getInstance() {
        return InstanceHolder.instance;
    }

    public final void init() {
        UcdpLog.info3("UCDPCSServiceUtil", "init");
        // Every step sits inside one try, so a missing service or any SDK error is logged and
        // swallowed; the steps after the failing one are skipped and stay unregistered.
        try {
            CSService service = (CSService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(CSService.class.getName());
            //服务初始化，主要是注册biz的config
            registeredId = service.registerWithConfig(buildServiceConfig());
            //注册原子卡
            service.registerCSCardProvider("ucdp_biz", new CSCardProvider() {
                // The provider registers no card configs and returns null or zero from every
                // factory method, so it supplies no binders, styles or views of its own for
                // ucdp_biz.
                @Override
                public void registerCardConfig(CSCardRegister register) {
                }

                @Override
                public CSControlBinder<? extends CSViewHolder> createBinder(Context context, int type) {
                    return null;
                }

                @Override
                public int getPrimitiveCardTypeMaxCount() {
                    return 0;
                }

                @Override
                public CSCardStyle createCardStyle(String bizCode, String cardTypeName) {
                    return null;
                }
                @Override
                public CSCardStyle createCardStyle(int type) {
                    return null;
                }

                @Override
                public CSCardView createCardView(Context context, int type) {
                    return null;
                }
            });
            //预渲染
            service.prepareRenderForBiz("ucdp_biz", "cube");
            //设置引擎exception监听，设置为空实现
            service.setEngineExceptionListenerForBiz("ucdp_biz", engineExceptionListener);

        } catch (Throwable e) {
            UcdpLog.error5("UCDPCSServiceUtil", "init error", e);
        }

    }
    /* 加工*/
    public static List<CSCardInstance> processCards(List<CSCard> csCards, CSProcessOption option) {
        // No try/catch here: a null service or a processing error propagates to the caller.
        CSService service = (CSService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CSService.class.getName());
        List<CSCardInstance> result = service.process(csCards, option);
        UcdpLog.info3("UCDPCSServiceUtil", "process result: " + result);
        return result;
    }
    /*渲染*/
    public static View getCardView(Context context, CSCardInstance cardInstance, CSEventListener eventListener,
                                   CSAutoLogHandler autoLogHandler, CSCardExceptionListener exceptionListener) {
        // The view is requested under ucdp_biz, the business code that init registered and
        // prepared rendering for; CSCardInstance is the type processCards produces.
        CSService service = (CSService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(CSService.class.getName());
        //获取卡片实例的view
        View cardView = service.getView(context, null, "ucdp_biz", cardInstance, eventListener,
                autoLogHandler, exceptionListener);
        UcdpLog.info3("UCDPCSServiceUtil", "getView() ");
        return cardView;

    }

    /**
     * Sets only the business code; the config is consumed by registerWithConfig in init.
     */
    private static CSServiceConfig buildServiceConfig() {
        return new CSServiceConfig.Builder()
                .setBizCode("ucdp_biz").build();
    }

}
