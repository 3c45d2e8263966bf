/*
 * Wraps a card model from the card server as a CardInfo, parsing its instance id and version to
 * longs once, in the constructor. Platform-specific getters look up that platform's render
 * template and fall back to the card's own mini app and widget. Local data is not read from the
 * model: it comes from the shared CardDataCenter map, keyed by this card's id, at the time of each
 * call.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.RenderTemplateModel;

import unnamed.CardDataCenter;
import unnamed.NumberParser;

/**
 * A card as the card server sent it; the render template of a platform comes from
 * distPlatformWidgetInfo, else the card's own mini app and widget.
 */
public final class InteractiveCardObject implements CardInfo {

    public final long cardInstanceId;

    public final long version;

    public final InteractiveCardModel model;

    public InteractiveCardObject(InteractiveCardModel model) {
        this.model = model;
        // Parsed once here, so getCardId and getCardVersion keep returning these values even if
        // the model's strings are later replaced.
        this.cardInstanceId = NumberParser.toLong(model.cardInstanceId);
        this.version = NumberParser.toLong(model.version);
    }

    private RenderTemplateModel template(String platform) {
        // Null when the card has no template map, when the platform is null, or when the map has
        // no entry for that platform; callers then use the card-level fields.
        return model.distPlatformWidgetInfo == null || platform == null ? null : model.distPlatformWidgetInfo.get(platform);
    }

    @Override
    public String getAppId() {
        return model.miniAppId;
    }

    @Override
    public String getAppId(String platform) {
        RenderTemplateModel template = template(platform);
        // Once a template is found, its miniAppId is returned even if null; there is no per-field
        // fallback to model.miniAppId.
        return template != null ? template.miniAppId : model.miniAppId;
    }

    @Override
    public String getWidgetName() {
        return model.widgetName;
    }

    @Override
    public String getWidgetName(String platform) {
        RenderTemplateModel template = template(platform);
        return template != null ? template.widgetName : model.widgetName;
    }

    @Override
    public long getCardId() {
        return cardInstanceId;
    }

    @Override
    public long getCardVersion() {
        return version;
    }

    @Override
    public long getCreateTime() {
        // Unlike id and version, createTime is parsed again on every call.
        return NumberParser.toLong(model.createTime);
    }

    @Override
    public String getData() {
        return model.cardData;
    }

    @Override
    public Object getPullConfigModel() {
        return model.pullConfigModel;
    }

    @Override
    public Object getUniqueKeyMetaList() {
        return model.uniqKeyMetaList;
    }

    @Override
    public String getLocalData() {
        // Looked up in the singleton's map on each call, so a value stored after this object was
        // built is still seen.
        return CardDataCenter.getInstance().localDataMap.get(cardInstanceId);
    }

    @Override
    public String getPrivateData() {
        return model.privateCardData;
    }

    @Override
    public String toString() {
        return "InteractiveCardObject{cardInstanceId=" + cardInstanceId + ", version=" + version + "}";
    }
}
