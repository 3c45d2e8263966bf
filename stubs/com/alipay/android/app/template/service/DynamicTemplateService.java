// Plain stand-in for the BirdNest template engine's template store (the engine is not here): keeps the templates it is
// handed by id and tells for each whether it was added, updated, already there or refused.
package com.alipay.android.app.template.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobiletms.common.service.facade.rpc.Template;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DynamicTemplateService {

    public enum TemplateStatus { ADD, UPDATE, EXIST, FAIL }

    private final Map<String, Template> templates = new ConcurrentHashMap<String, Template>();

    public Template getTemplateById(String tplId) {
        return tplId == null ? null : templates.get(tplId);
    }

    /** Each entry is a template id and the template's JSON; one without text is refused. */
    public Map<String, TemplateStatus> handleBirdResponse(Map<String, String> templateMap, Context context) {
        Map<String, TemplateStatus> result = new HashMap<String, TemplateStatus>();
        for (Map.Entry<String, String> entry : templateMap.entrySet()) {
            Template template;
            try {
                template = JSON.parseObject(entry.getValue(), Template.class);
            } catch (RuntimeException e) {
                template = null;
            }
            if (template == null || TextUtils.isEmpty(template.data)) {
                result.put(entry.getKey(), TemplateStatus.FAIL);
                continue;
            }
            template.tplId = entry.getKey();
            Template old = templates.put(entry.getKey(), template);
            result.put(entry.getKey(), old == null ? TemplateStatus.ADD
                    : TextUtils.equals(old.time, template.time) && TextUtils.equals(old.data, template.data)
                    ? TemplateStatus.EXIST : TemplateStatus.UPDATE);
        }
        return result;
    }
}
