// Stand-in for the card-container SDK's BirdNest card model: template config, data, group key and ext template.
package com.alipay.mobile.fortunealertsdk.ucdp.model;

import com.alibaba.fastjson.JSONObject;

public class BNCardModel extends BaseCardModel {
    public BirdnestTemplateConfig templateConfig;
    public JSONObject bnData;
    public String key;
    public ExtTemplate ext;

    /** The client config's ext JSON: {"birdnest": {...}}. */
    public static class ExtTemplate {
        public BirdnestTemplateConfig birdnest;
    }

    public static class BirdnestTemplateConfig {
        public boolean group;

        public boolean isGroup() {
            return group;
        }
    }
}
