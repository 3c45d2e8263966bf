// Stand-in for the card SDK's service config of a biz: its biz code.
package com.alipay.mobile.antcardsdk.api;

public class CSServiceConfig {

    private String bizCode;

    public String getBizCode() {
        return bizCode;
    }

    public static class Builder {
        private final CSServiceConfig config = new CSServiceConfig();

        public Builder setBizCode(String bizCode) {
            config.bizCode = bizCode;
            return this;
        }

        public CSServiceConfig build() {
            return config;
        }
    }
}
