/*
 * Full data model of one interactive card instance: its ID, version, public and private card data,
 * distribution platform, per-platform render templates, pull settings with dynamic data, and
 * unique-key metadata. decode receives each value with the number from that field's @FieldId and
 * stores it. The model is the result type of the card fetch calls in InteractiveCardIService, and
 * it also appears nested inside InteractionResponseModel and InteractiveCardListModel.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;
import java.util.Map;

/**
 * 互动卡片数据模型<br/>
 */
public final class InteractiveCardModel implements Marshal {

    /**
     * 互动卡片ID<br/>
     */
    @FieldId(1)
    public Long cardInstanceId;

    /**
     * 触发卡片投放的miniappId<br/>
     */
    @FieldId(2)
    public String miniAppId;

    /**
     * 卡片数据<br/>
     */
    @FieldId(3)
    public String cardData;

    /**
     * 业务侧的私有卡片数据。<br/>
     * 用于存放用来渲染卡片内容的私有数据。<br/>
     */
    @FieldId(4)
    public String privateCardData;

    /**
     * 卡片更新的版本号。<br/>
     */
    @FieldId(5)
    public Long version;

    /**
     * 投放的真实平台。<br/>
     */
    @FieldId(6)
    public String distPlatform;

    /**
     * 外部业务系统的 id。<br/>
     */
    @FieldId(7)
    public String platformBizId;

    /**
     * 触发卡片投放的widgetName(组件编号)<br/>
     */
    @FieldId(8)
    public String widgetName;

    /**
     * 更新策略<br/>
     */
    @FieldId(9)
    public Integer updateStrategy;

    /**
     * map key是平台 code<br/>
     * map value 是该平台对应的渲染模板 “RenderTemplateModel”<br/>
     */
    @FieldId(10)
    public Map<String, RenderTemplateModel> distPlatformWidgetInfo;

    /**
     * 标识该互动卡片是哪一个业务线的<br/>
     */
    @FieldId(11)
    public String bizServer;

    /**
     * 创建时间<br/>
     */
    @FieldId(12)
    public Long createTime;

    /**
     * Pull strategy and interval for this card's dynamic data, the same type that
     * InteractiveCardDynamicDataModel carries.
     */
    @FieldId(13)
    public PullConfigModel pullConfigModel;

    /**
     * Dynamic data delivered together with the card, kept as a plain string like the dynamicData
     * field of InteractiveCardDynamicDataModel.
     */
    @FieldId(14)
    public String dynamicData;

    /**
     * Index and unique-key pairs, one UniqKeyMeta per entry.
     */
    @FieldId(15)
    public List<UniqKeyMeta> uniqKeyMetaList;

    @Override
    public final void decode(int i, Object object) {
        // Cases 1 to 15 map one-to-one onto the @FieldId values. An index such as 16 matches no
        // case and leaves the object unchanged, while a value of the wrong type throws
        // ClassCastException.
        switch (i) {
            case 1:
                this.cardInstanceId = (Long) object;
                break;
            case 2:
                this.miniAppId = (String) object;
                break;
            case 3:
                this.cardData = (String) object;
                break;
            case 4:
                this.privateCardData = (String) object;
                break;
            case 5:
                this.version = (Long) object;
                break;
            case 6:
                this.distPlatform = (String) object;
                break;
            case 7:
                this.platformBizId = (String) object;
                break;
            case 8:
                this.widgetName = (String) object;
                break;
            case 9:
                this.updateStrategy = (Integer) object;
                break;
            case 10:
                // The map and list casts in cases 10 and 15 are unchecked, so wrong key or element
                // types surface only when entries are read.
                this.distPlatformWidgetInfo = (Map<String, RenderTemplateModel>) object;
                break;
            case 11:
                this.bizServer = (String) object;
                break;
            case 12:
                this.createTime = (Long) object;
                break;
            case 13:
                this.pullConfigModel = (PullConfigModel) object;
                break;
            case 14:
                this.dynamicData = (String) object;
                break;
            case 15:
                this.uniqKeyMetaList = (List<UniqKeyMeta>) object;
                break;
        }
    }

}
