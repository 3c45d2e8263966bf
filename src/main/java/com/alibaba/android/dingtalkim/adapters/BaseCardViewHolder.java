/*
 * Hosts an interactive card widget inside a chat bubble. setupViews finds the container, styles
 * the card frame, then calls initViews and initCard in that order and records the maximum width.
 * onBindMessage works out a height from the message's stored local extra or from subclass
 * defaults, fixes the container height when the card type changes, and creates the widget through
 * cardController on the first bind or updates its render params on later ones. Size callbacks,
 * delivered to this holder or to a V2 listener chosen by a switch read at construction, write the
 * height back into the message's local extras. They also return the container to wrap-content
 * before the next draw, so a later bind starts from the recorded height. A static LRU shared by
 * all holders caches each message's render-context JSON, and the watermark state is cached in each
 * message's memory cache.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalkbase.widgets.watermark.WaterMarkDrawableV2;
import com.alibaba.android.dingtalkim.views.unknowview.BaseUnknownView;
import com.alibaba.android.dingtalkui.widget.DtCardView;
import com.alibaba.wukong.im.Message;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppContextHolder;
import unnamed.AvLog;
import unnamed.CardRequestFactory;
import unnamed.CardViewStyler;
import unnamed.CardWidget;
import unnamed.CardWidgetParam;
import unnamed.DisplayUtils;
import unnamed.ErrorReport;
import unnamed.ErrorReporter;
import unnamed.ImFeatureFlags;
import unnamed.ImSwitchUtils;
import unnamed.MessageStatistics;
import unnamed.MessageTypeChecks;
import unnamed.R;
import unnamed.SpmTracker;
import unnamed.StringUtils2;
import unnamed.WaterMarkFactory;

public abstract class BaseCardViewHolder extends AbsUserMsgHolder implements CardController.CardEventListener {

    /**
     * Shared by every holder and keyed by message id, holding at most 25 entries; a cached object
     * is mutated on each render, since isRead is rewritten.
     */
    private static final LruCache<Long, JSONObject> jsonCache = new LruCache<Long, JSONObject>(25);

    protected LinearLayout cardContainer = null;

    protected CardWidget cardDelegate;
    protected String cardId;
    protected CardController cardController;
    /**
     * Starts at -1, so the first bind always counts as a type change and sets the container
     * height.
     */
    protected long cardTypeId = -1;
    protected BaseUnknownView unknownView;
    protected boolean isRecalled;

    private float maxWidth;
    /**
     * Read once in the constructor; it picks the card listener and the height threshold in
     * updateCardHeight.
     */
    private boolean isCardV2Enabled;

    private ImageView watermarkView;

    private CardController.CardEventV2Listener cardEventV2Listener = new CardController.CardEventV2Listener() {
        @Override
        public void onSizeChanged(String cardId, float width, float height) {
            // Size reports whose card id differs from the current message id are counted as an
            // error event and dropped, so they cannot resize this bubble.
            if (chatMessage == null ||
                    !TextUtils.equals(cardId, String.valueOf(chatMessage.messageId()))) {
                SpmTracker.getTracker().commitCountEvent("im", "interactive_card_size_change_error", 1);
                return;
            }

            updateCardHeight(height);
        }

        @Override
        public void onSizeChanged(float width, float height) {
            // This overload carries no card id, so it resizes without the id check above.
            BaseCardViewHolder.this.updateCardHeight(height);
        }

        @Override
        public void onException(String cardId, int errorCode, String errorMessage, boolean isReportException) {
        }

        @Override
        public void onErrorViewClicked() {
            reloadCard();
        }
    };

    public BaseCardViewHolder(boolean left) {
        super(left);
        isCardV2Enabled = ImSwitchUtils.isEnableCardSizeChangeOptEnabled();
    }

    @Override
    protected void setupViews(Activity activity, View view) {
        cardContainer = (LinearLayout) view.findViewById(R.id.card_view_container);
        unknownView = (BaseUnknownView) view.findViewById(R.id.unknown_view);

        DtCardView cardView = (DtCardView) view.findViewById(R.id.chatting_card_view);
        CardViewStyler.setRadius(cardView, AppContextHolder.getDimen(R.dimen.im_chat_card_bg_radius));
        CardViewStyler.setForeground(cardView, R.drawable.fg_im_chat_card_view);

        setupLongClick();

        initViews(view);
        // initCard comes after initViews; cardController must be set before the first bind, which
        // calls createCard on it.
        initCard(activity);

        maxWidth = getChatItemMaxWidth(activity);
    }

    /**
     * 获取ChatItem的MaxWidth
     *
     * @param activity  activity
     * @return          ChatItem的MaxWidth像素值
     */
    protected float getChatItemMaxWidth(Activity activity) {
        TypedValue typedValue = new TypedValue();
        activity.getResources().getValue(R.dimen.chat_item_max_width, typedValue, true);

        // complexToFloat returns the number stored in the dimension resource, without converting
        // it by screen density.
        return TypedValue.complexToFloat(typedValue.data);
    }

    protected final void setMaxWidth(float width) {
        this.maxWidth = width;
    }

    protected void setupLongClick() {
        cardContainer.setOnLongClickListener(longClickListener);
    }

    @Override
    protected void onBindMessage(Activity activity, Message message, int position) {
        // Recorded on every bind; a recalled message skips container resizing here and in
        // updateCardHeight.
        isRecalled = MessageTypeChecks.isRecalledMessage(chatMessage);
        fillContent(activity, message);

        WEDocInterface docInstance = WEDocInterface.getInstance();
        docInstance.processMessage(message);

        // The unconverted height goes into the render params; only the converted value sizes the
        // container.
        float originalHeight = computeCardHeight(activity, message);

        float convertedHeight = DisplayUtils.convertHeight(activity, originalHeight);
        long cardType = getCardTypeId(message);
        // The container gets a fixed height only when the card type differs from the last bind;
        // two binds of the same type keep whatever params were set before, including wrap-content
        // from updateCardHeight.
        if (cardTypeId != cardType) {
            cardTypeId = cardType;

            // 撤回的不处理
            if (!isRecalled) {
                cardContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) convertedHeight));
            }
        }

        // The widget is created once per holder and later binds only update its params; if
        // createCard returns null, the next bind tries again.
        if (cardDelegate == null) {
            CardRequestObject requestObject = buildCardRequest();
            // With the switch on, card events go to the V2 listener, which checks card ids;
            // otherwise this holder receives them.
            CardController.CardEventListener listener = isCardV2Enabled ? this.cardEventV2Listener : this;
            cardDelegate = cardController.createCard(activity, requestObject, buildRenderParams(message, originalHeight), listener);

            if (cardDelegate != null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View cardView = cardDelegate.getView();
                cardContainer.addView(cardView, layoutParams);
                cardId = cardDelegate.getCardId();
            }
        } else {
            cardDelegate.updateRenderParams(buildCardRequest(), buildRenderParams(message, originalHeight));
        }
    }

    protected CardRequestObject buildCardRequest() {
        return CardRequestFactory.create(cardTypeId, chatMessage);
    }

    @Override
    public void onSizeChanged(float width, float height) {
        updateCardHeight(height);
    }

    private void updateCardHeight(float height) {
        // 高度超过阈值时才记录到消息的本地扩展字段
        if (height > (isCardV2Enabled ? 0 : 50)) {
            Map<String, String> extras = new HashMap<String, String>(1);
            extras.put("card_height", String.valueOf(height));
            // Stored as a string under "card_height", which computeCardHeight parses on the next
            // bind or reload.
            chatMessage.updateLocalExtrasByKeys(extras, false);
        }

        if (isRecalled) {
            return;
        }

        // A one-shot listener removes itself, then switches the container from the fixed height
        // set in onBindMessage to wrap-content, letting the card's reported size take over.
        ViewTreeObserver.OnPreDrawListener onPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                cardContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                cardContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return true;
            }
        };

        cardContainer.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    }

    @Override
    public void onException(
            String cardId, int errorCode, String errorMessage, boolean isReportException) {
    }

    @Override
    public void onErrorViewClicked() {
        reloadCard();
    }

    private void reloadCard() {
        // Builds the request directly from the message id and "im" rather than through
        // buildCardRequest, and relies on cardDelegate having been created.
        float height = computeCardHeight(hostActivity, chatMessage);

        CardRequestObject r = CardRequestObject.createObject(
                cardTypeId,
                String.valueOf(chatMessage.messageId()),
                "im"
        );

        cardDelegate.updateRenderParams(r,
                buildRenderParams(chatMessage, height));
    }

    protected CardWidgetParam buildRenderParams(Message message, float originalHeight) {
        CardWidgetParam renderParams = new CardWidgetParam();
        // Recalled messages get render type 2; all others keep the default from CardWidgetParam.
        if (MessageTypeChecks.isRecalledMessage(message)) {
            renderParams.type = 2;
        }

        renderParams.height = originalHeight;

        // 设置最大宽度
        renderParams.maxWidth = maxWidth;

        if(message != null) {
            renderParams.messageId =  String.valueOf(message.messageId());
        }
        renderParams.renderContext = buildRenderContext(message);

        // The subclass hook runs last, so it can change any field set above.
        fillRenderParams(renderParams, message);

        return renderParams;
    }

    protected abstract void fillContent(Activity activity, Message message);

    protected abstract void initViews(View view);

    protected abstract void initCard(Activity activity);

    protected abstract float getDefaultHeight(Message message);

    protected abstract void fillRenderParams(CardWidgetParam renderParams, Message message);

    private String buildRenderContext(Message message) {
        if (message == null) {
            return null;
        }

        long messageId = message.messageId();
        // On a cache miss the statistics JSON is built and stored; isRead is written on every call
        // because the read state can change while an entry is cached.
        JSONObject jsonObject = jsonCache.get(messageId);
        try {
            if (jsonObject == null) {
                jsonObject = MessageStatistics.buildStatisticsJson(message);
                jsonCache.put(messageId, jsonObject);
            }

            jsonObject.put("isRead", String.valueOf(message.isRead()));
            // Subclasses may add keys through onRenderContext; these stay in the cached object for
            // later renders of the same message.
            onRenderContext(jsonObject);

        } catch (JSONException e) {
            AvLog.error("im", null, StringUtils2.join(new String[]{"buildRenderContext:", e.getMessage()}));
        }
        return jsonObject.toString();
    }

    protected void onRenderContext(JSONObject jsonObject) {
    }

    protected abstract long getCardTypeId(Message message);

    @Override
    public String getDisplayText() {
        return "";
    }

    @Override
    public String getLastMessageTip() {
        return "";
    }

    @Override
    protected final void updateWatermark() {
        // With the feature flag off, nothing is done, not even hiding a watermark view shown
        // earlier.
        final boolean isSwitchOpen = ImFeatureFlags.isCardMsgWatermarkEnabled();
        if (!isSwitchOpen) {
            return;
        }

        final Message message = this.chatMessage;
        CardWatermarkObject watermarkObject =
                (CardWatermarkObject) this.chatMessage.getMemoryCache("card_watermark");

        if (watermarkObject == null) {
            watermarkObject = CardWatermarkObject.parseWatermarkObjectFromCardData(cardController.getCardInfo(buildCardRequest()));
            if (watermarkObject == null) {
                watermarkObject = new CardWatermarkObject();
                watermarkObject.isEnable = false;
            }

            message.putMemoryCache("card_watermark", watermarkObject);
        }

        if (watermarkObject == null || !watermarkObject.isEnable) {
            if (this.watermarkView != null) {
                this.watermarkView.setVisibility(View.GONE);
            }
            return;
        }

        if (this.watermarkView == null) {
            // The stub is inflated lazily on the first enabled watermark; if it cannot be found,
            // no watermark is shown for this bind.
            ViewStub stub = (ViewStub) this.rootView.findViewById(R.id.img_msg_water_mark);
            if (stub == null) {
                return;
            }

            this.watermarkView = (ImageView) stub.inflate();
        }

        this.watermarkView.setVisibility(View.VISIBLE);
        // The holder's orgId is set on the cached object before each drawable is built.
        watermarkObject.setOrgId(this.orgId);
        WaterMarkDrawableV2 d = WaterMarkFactory.create(this.getActivity(), watermarkObject);
        ViewCompat.setBackground(watermarkView, d);
    }

    protected float computeCardHeight(Activity activity, Message message) {
        float originalHeight = 0;
        // Heights are chosen in order: the stored "card_height" extra, then getDefaultHeight, then
        // getFallbackHeight. A missing, unparseable or "0" extra falls through to the default, and
        // a default of 0 falls through to the fallback.
        Map<String, String> map = message.localExtras();
        if (map != null && map.get("card_height") != null) {
            try {
                String h = map.get("card_height");
                originalHeight = Float.parseFloat(h);

            } catch (Exception e) {
                AvLog.error("im", null, StringUtils2.join(new String[]{"parseFloat:", e.getMessage()}));
            }
        }

        // 没有记录的高度时，采用默认设置的高度
        if (Float.compare(originalHeight, 0) == 0 ) {
            originalHeight = getDefaultHeight(message);
        }

        // 仍然没有高度时，采用兜底高度
        if (Float.compare(originalHeight, 0) == 0 ) {
            originalHeight = getFallbackHeight();
        }

        return originalHeight;
    }

    protected abstract float getFallbackHeight();

    /**
     * Logs the message, then reports it under module "interactivecard" with code 2201.
     */
    protected static void reportError(String m) {
        AvLog.error("im", "", m);

        ErrorReport errorReport = new ErrorReport();
        errorReport.module = "interactivecard";
        errorReport.code = 2201;
        errorReport.message = m;
        ErrorReporter.getInstance().report(errorReport);
    }

    /**
     * Clears render contexts for all holders at once, since the cache is static.
     */
    public static void clearCache() {
        jsonCache.evictAll();
    }
}
