// Stand-in for the card-container SDK's model of a BirdNest card: its alert, container and delivered template.
package com.alipay.mobile.fortunealertsdk.containermix.template.model;

import com.antfortune.wealth.home.cardcontainer.api.IContainerModel;

public class BirdNestContainerModel implements IContainerModel {

    private final String alert;
    private final String containerId;
    private final BirdNestTemplate bnTemplate;

    public BirdNestContainerModel(String alert, String containerId, BirdNestTemplate bnTemplate) {
        this.alert = alert;
        this.containerId = containerId;
        this.bnTemplate = bnTemplate;
    }

    @Override
    public String getAlert() {
        return alert;
    }

    @Override
    public String getContainerId() {
        return containerId;
    }

    public BirdNestTemplate getBNTemplate() {
        return bnTemplate;
    }
}
