// Stand-in for the BirdNest engine's template manager: reads a template item from its JSON.
package com.alipay.birdnest.api;

import com.alibaba.fastjson.JSON;
import com.alipay.android.app.template.Template;

public class TemplateManager {

    public Template getTemplateItem(String json) {
        return JSON.parseObject(json, Template.class);
    }
}
