package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import com.antfortune.wealth.home.cardcontainer.api.IContainerModel;

import java.util.List;

/**
 * Checks the templates that a container's cards need and has the missing or outdated ones downloaded.
 */
public interface TemplateDownloadListener {

    void checkTemplates(List<IContainerModel> models, CompletionListener completionListener);
}
