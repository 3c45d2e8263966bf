package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import com.antfortune.wealth.home.cardcontainer.api.IContainerModel;

/**
 * One card of a container: its model, its template's state and whether its download is still to be told.
 */
public final class ContainerEntry {

    public IContainerModel model;
    public TemplateState state;
    public NotifyState notifyState;
}
