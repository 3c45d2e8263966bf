/*
 * Keeps, for one batch of container models, a record per container of the model, its template
 * state and its notify state, keyed by alert and container id. The constructor registers every
 * model as LOADING. Each setter creates a record when none exists, and hasLoadingEntry tells
 * whether any record still waits on a notification. The update method required by Observer is left
 * to subclasses.
 */
package com.alipay.mobile.fortunealertsdk.containermix.template.manager;

import com.alipay.mobile.fortunealertsdk.containermix.util.ContainerLog;
import com.antfortune.wealth.home.cardcontainer.api.IContainerModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 存储模板下发相关信息
 * 
 */
public abstract class ContainerUpdateContext implements Observer {

    //alert#containerId
	protected LinkedHashMap<String, ContainerEntry> entries = new LinkedHashMap<String, ContainerEntry>();
    //卡片模版下发前需要下载的数据
	protected List<IContainerModel>                 models;

    /**
     * A null list leaves entries empty. Two models with the same alert and container id share one
     * record: the later model replaces the earlier one and its state is set to LOADING again.
     */
    public ContainerUpdateContext(List<IContainerModel> models) {
        this.models = models;
        if (models != null){
            for (IContainerModel model : models){
                String alert = model.getAlert();
				String containerId = model.getContainerId();
                putModel(alert, containerId, model);
                setState(alert,containerId,TemplateState.LOADING);
            }
        }
    }

    private void putModel(String key, String containerId, IContainerModel model) {

        ContainerEntry containerEntry = entries.get(makeKey(key, containerId));
        if (containerEntry == null) {
            containerEntry = new ContainerEntry();
        }
        containerEntry.model = model;
        entries.put(makeKey(key, containerId), containerEntry);
    }

    public final LinkedHashMap<String, ContainerEntry> getEntries(){
        return entries;
    }
    
    /**
     * Creates the record if it is absent, so setting a state for an unknown pair adds an entry
     * with no model.
     */
    public final void setState(String alert, String containerId, TemplateState state) {
		ContainerEntry containerEntry = entries.get(makeKey(alert,containerId));
		if (containerEntry == null) {
			containerEntry = new ContainerEntry();
		}
		containerEntry.state = state;
		entries.put(makeKey(alert,containerId), containerEntry);
	}
    
    /**
     * Joins the parts with '#', so alert A and container c1 give "A#c1"; string concatenation
     * writes a null part as "null".
     */
    public static String makeKey(String alert, String containerId) {
		return alert + "#" + containerId;
	}
    
    public final List<IContainerModel> getModels(){
        return models;
    }

    public final void setNotifyState(String key, String containerId, NotifyState state) {
        ContainerEntry containerEntry = entries.get(makeKey(key, containerId));
        if (containerEntry == null) {
            containerEntry = new ContainerEntry();
        }
        containerEntry.notifyState = state;
        entries.put(makeKey(key, containerId), containerEntry);
    }

    public final TemplateState getState(String alert, String containerId) {
        ContainerEntry containerEntry = entries.get(makeKey(alert, containerId));
        if (containerEntry == null) {
            return null;
        }
        return containerEntry.state;
    }
    
    //进行查找
    public final IContainerModel getModel(String key) {
    	ContainerEntry containerEntry = entries.get(key);
        if (containerEntry == null) {
            return null;
        }
        return containerEntry.model;
    }


	/**
	 * Checks notifyState, not the template state set in the constructor, so entries whose
	 * NotifyState was never set do not count as loading; returns at the first loading entry found.
	 */
	public final boolean hasLoadingEntry() {
		Set<Map.Entry<String, ContainerEntry>> entries2 = entries.entrySet();
		for (Map.Entry<String, ContainerEntry> entry : entries2) {
			String key = entry.getKey();
			ContainerEntry value = entry.getValue();
			if (NotifyState.LOADING.equals(value.notifyState)) {
				ContainerLog.info("ContainerUpdateContext", "check notify " + key + " is loading ,waiting...");
				return true;
			}
		}
		return false;
	}
}
