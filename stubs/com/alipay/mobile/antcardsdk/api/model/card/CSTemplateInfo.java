// Stand-in for the card SDK's template info: file id, template id, version, downgrade policy, template type.
package com.alipay.mobile.antcardsdk.api.model.card;

public class CSTemplateInfo {

    private String fileId;
    private String templateId;
    private String version;
    private String downgradePolicy;
    private String tplType;

    public String getTemplateId() {
        return templateId;
    }

    public static class Builder {
        private final CSTemplateInfo info = new CSTemplateInfo();

        public Builder setFileId(String fileId) {
            info.fileId = fileId;
            return this;
        }

        public Builder setTemplateId(String templateId) {
            info.templateId = templateId;
            return this;
        }

        public Builder setVersion(String version) {
            info.version = version;
            return this;
        }

        public Builder setDowngradePolicy(String downgradePolicy) {
            info.downgradePolicy = downgradePolicy;
            return this;
        }

        public Builder setTplType(String tplType) {
            info.tplType = tplType;
            return this;
        }

        public CSTemplateInfo build() {
            return info;
        }
    }
}
