/*
 * Loads a Cube card template and renders it into a View for an ad. loadCardView checks its inputs,
 * then starts an AdExcutorService task that calls queryCards. queryCards builds a single CSCard
 * through buildCard and processes it through CardSdkController. The first instance returned goes
 * to renderCard, which creates the view and rejects views that measure to zero. The caller's
 * callback receives a CardViewHolder, or null on failure; the loader keeps no per-call state, so
 * one shared instance serves all calls.
 */
package com.alipay.android.phone.businesscommon.advertisement.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.biz.transport.AdExcutorService;
import com.alipay.android.phone.businesscommon.advertisement.config.AdConstant;
import com.alipay.android.phone.businesscommon.advertisement.helper.AdValidator;
import com.alipay.android.phone.businesscommon.advertisement.base.callback.RenderCallback;
import com.alipay.mobile.antcardsdk.api.CSAutoLogHandler;
import com.alipay.mobile.antcardsdk.api.CSCardExceptionListener;
import com.alipay.mobile.antcardsdk.api.CSEventListener;
import com.alipay.mobile.antcardsdk.api.CSException;
import com.alipay.mobile.antcardsdk.api.CSProcessOption;
import com.alipay.mobile.antcardsdk.api.model.CSEvent;
import com.alipay.mobile.antcardsdk.api.model.CSStatisticsModel;
import com.alipay.mobile.antcardsdk.api.model.card.CSCard;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;
import com.alipay.mobile.antcardsdk.api.model.card.CSTemplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CubeCardLoader{

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile CubeCardLoader instance = null;

    private CubeCardLoader(){

    }

    public static CubeCardLoader getInstance() {

        if (instance == null) {
            synchronized (CubeCardLoader.class) {
                if (instance == null) {
                    instance = new CubeCardLoader();
                }
            }
        }
        return instance;
    }

    /**
     * cubeParam must be non-null and should hold "cubeTemplateId", "cubeVersion" and
     * "cubeCloudId"; a missing key becomes a null template field. appId becomes the card id, and
     * the same template id and version are set on both the card and its template info.
     */
    public CSCard buildCard(String appId, String bizTemplateData, Map<String, String> cubeParam) {
        String cubeTemplateId = cubeParam.get("cubeTemplateId");
        String cubeVersion = cubeParam.get("cubeVersion");
        String cubeCloudId = cubeParam.get("cubeCloudId");
        CSCard.Builder cardBuilder = new CSCard.Builder().setTemplateId(cubeTemplateId)
                .setDisplayTemplateVersion(cubeVersion).setCardId(appId).setTemplateData(bizTemplateData);
        CSTemplateInfo.Builder templateBuilder = new CSTemplateInfo.Builder();
        templateBuilder.setFileId(cubeCloudId);
        templateBuilder.setTemplateId(cubeTemplateId);
        templateBuilder.setVersion(cubeVersion);
        templateBuilder.setDowngradePolicy("strict");
        templateBuilder.setTplType("cube");
        cardBuilder.setTemplateInfo(templateBuilder.build());
        return cardBuilder.build();
    }

    /**
     * Returns null when cubeParam is null or empty, when the template data is empty, or when
     * processing throws; otherwise it returns whatever processCards returns.
     */
    public List<CSCardInstance> queryCards(String appId, String bizTemplateData, Map<String, String> cubeParam) {
        if(!AdValidator.isNotEmptyMap(cubeParam) || TextUtils.isEmpty(bizTemplateData)){
            return null;
        }
        CSCard card = buildCard(appId, bizTemplateData, cubeParam);
        List<CSCard> cards = new ArrayList<CSCard>();
        cards.add(card);
        // Processing is requested as synchronous with card download enabled; loadCardView calls
        // this method only from its executor task.
        CSProcessOption processOption = new CSProcessOption.Builder().setBizCode(AdConstant.ANT_CARD_SDL_BIZ_CODE)
                .setSync(true)
                .setDownLoadCard(true).build();
        try{
            return CardSdkController.getInstance().processCards(cards, processOption);
        }catch (Exception e){
        }
        return null;


    }

    /**
     * 加载模板
     * @param context
     * @param appId
     * @param bizTemplateData
     * @param cubeTemplateId
     * @param cubeCloudId
     * @param cubeVersion
     * @param callback
     * @param listener
     */
    public void loadCardView(Context context, final String appId, final String bizTemplateData,
                             String cubeTemplateId, String cubeCloudId, String cubeVersion,
                             final RenderCallback<CardViewHolder> callback,
                             final CardEventListener listener){
        // With no callback there is nowhere to report, so the call does nothing; every later early
        // exit delivers null instead.
        if(callback == null){
            return;
        }
        if(TextUtils.isEmpty(cubeCloudId)
                || TextUtils.isEmpty(cubeTemplateId)
                || TextUtils.isEmpty(cubeVersion)
                || TextUtils.isEmpty(bizTemplateData)
                || context == null){
            // This null is delivered on the caller's thread. All later results come from the
            // executor task or from the render path.
            callback.deliver(null);
            return;
        }
        final Context finalContext = context;
        // The three template arguments are packed under the keys that queryCards and buildCard
        // read back.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cubeTemplateId", cubeTemplateId);
        params.put("cubeCloudId", cubeCloudId);
        params.put("cubeVersion", cubeVersion);
        AdExcutorService.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                List<CSCardInstance> cardInstances = queryCards(appId, bizTemplateData, params);
                if(!AdValidator.isNotEmptyList(cardInstances)){
                    callback.deliver(null);
                    return;
                }
                // Only the first instance is rendered, since buildCard produced exactly one card.
                final CSCardInstance cardInstance = cardInstances.get(0);
                if(cardInstance == null){
                    callback.deliver(null);
                }else{

                    /**
                     * 渲染卡片
                     */
                    renderCard(finalContext, cardInstance, listener, new RenderCallback() {
                        @Override
                        public void onResult(Object o) {
                            handleView((View) o);
                        }

                        // A null view means renderCard got no view or one that measured to zero.
                        // The instance's resources are released here because no holder will own
                        // them. On success the holder takes ownership, and CardViewHolder.recycle
                        // releases them later.
                        protected void handleView(View v) {
                            if(v == null){
                                callback.deliver(null);
                                if (cardInstance != null) {
                                    cardInstance.recycleCardResource();
                                }
                            }else{
                                CardViewHolder cardViewHolder = new CardViewHolder();
                                cardViewHolder.setCardInstance(cardInstance);
                                cardViewHolder.setView(v);
                                callback.deliver(cardViewHolder);
                            }
                        }

                        @Override
                        public boolean isDirect() {
                            return true;
                        }
                    });

                }
            }
        });
    }


    /**
     * 渲染卡片
     * @param context
     * @param cardInstance
     * @param listener
     * @param callback
     */
    public void renderCard(Context context, CSCardInstance cardInstance, final CardEventListener listener, final RenderCallback<View> callback){
        // Exceptions the SDK reports through the empty exception listener below produce no
        // callback.
        CardSdkController.getInstance().createCardView(context,
                null,
                cardInstance,
                new CSEventListener() {
                    // Null events are dropped before reaching the listener, and with a null
                    // listener all card events are ignored.
                    public void onEvent(CSEvent event) {
                        if(event == null){
                            return;
                        }
                        if(listener != null){
                            listener.onEvent(event);
                        }
                    }
                }, new CSAutoLogHandler() {
                    @Override
                    public boolean autoLog() {
                        return false;
                    }

                    @Override
                    public CSStatisticsModel formatLog(CSStatisticsModel statisticsModel) {
                        return null;
                    }
                },
                new CSCardExceptionListener() {
                    @Override
                    public void onException(CSException csException) {
                    }
                }, new RenderCallback() {
                    @Override
                    public void onResult(Object o) {
                        handleView((View) o);
                    }

                    // A view whose unconstrained measure gives 0 width or height is replaced by
                    // null. For example, a layout measuring 0 by 40 is delivered as null, so any
                    // view passed on from here has positive measured width and height.
                    protected void handleView(View v) {
                        if(v != null){
                            int wspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int hspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            v.measure(wspec, hspec);
                            if(v.getMeasuredHeight() == 0 || v.getMeasuredWidth() == 0){
                                v = null;
                            }
                        }
                        callback.deliver(v);
                    }
                });
    }


}
