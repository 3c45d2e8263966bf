/*
 * Names the mini app and widget that render a card on one platform; InteractiveCardModel keys
 * these by platform code in distPlatformWidgetInfo.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/**
 * 客户端渲染模板，
 * distPlatformWidgetInfo Map的value类型。<br/>
 */
public class RenderTemplateModel implements Marshal {

    /**
     * 模板的 miniAppId<br/>
     */
    @FieldId(1)
    public String miniAppId;

    /**
     * 模板的 widgetName<br/>
     */
    @FieldId(2)
    public String widgetName;

    @Override
    public void decode(int i, Object o) {
        // Only indices 1 and 2 set fields; any other index is ignored.
        if (i == 1) {
            this.miniAppId = (String) o;
        } else if (i == 2) {
            this.widgetName = (String) o;
        }

    }

}
