// Stand-in for the interaction service's answer listing a live room's active plugins.
package com.alibaba.android.avbase.idl.model;

import java.util.List;

public class ListRoomActivePluginsRspModel {
    public List<String> plugins;
}
