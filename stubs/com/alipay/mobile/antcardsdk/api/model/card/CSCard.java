// Stand-in for the card SDK's card: template id and version, card id, template data and template info.
package com.alipay.mobile.antcardsdk.api.model.card;

public class CSCard {

    private String templateId;
    private String displayTemplateVersion;
    private String cardId;
    private String templateData;
    private CSTemplateInfo templateInfo;

    public String getTemplateData() {
        return templateData;
    }

    public CSTemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public String getDisplayTemplateVersion() {
        return displayTemplateVersion;
    }

    public static class Builder {
        private final CSCard card = new CSCard();

        public Builder setTemplateId(String templateId) {
            card.templateId = templateId;
            return this;
        }

        public Builder setDisplayTemplateVersion(String version) {
            card.displayTemplateVersion = version;
            return this;
        }

        public Builder setCardId(String cardId) {
            card.cardId = cardId;
            return this;
        }

        public Builder setTemplateData(String templateData) {
            card.templateData = templateData;
            return this;
        }

        public Builder setTemplateInfo(CSTemplateInfo templateInfo) {
            card.templateInfo = templateInfo;
            return this;
        }

        public CSCard build() {
            return card;
        }
    }
}
