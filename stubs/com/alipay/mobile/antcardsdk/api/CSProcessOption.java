// Stand-in for the card SDK's processing options: biz code, synchronous call, template download.
package com.alipay.mobile.antcardsdk.api;

public class CSProcessOption {

    private String bizCode;
    private boolean sync;
    private boolean downLoadCard;

    public String getBizCode() {
        return bizCode;
    }

    public static class Builder {
        private final CSProcessOption option = new CSProcessOption();

        public Builder setBizCode(String bizCode) {
            option.bizCode = bizCode;
            return this;
        }

        public Builder setSync(boolean sync) {
            option.sync = sync;
            return this;
        }

        public Builder setDownLoadCard(boolean downLoadCard) {
            option.downLoadCard = downLoadCard;
            return this;
        }

        public CSProcessOption build() {
            return option;
        }
    }
}
