// Stand-in for the light-app runtime's RPC model of one mini app's meta-data query result.
package com.alibaba.lightapp.runtime.miniapp.rpc.model;

public class MiniAppMetaDataQueryModel {
}
