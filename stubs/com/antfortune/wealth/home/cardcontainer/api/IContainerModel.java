// Stand-in for the card-container SDK's container model: the card's alert uri and the container it shows in.
package com.antfortune.wealth.home.cardcontainer.api;

public interface IContainerModel {

    String getAlert();

    String getContainerId();
}
