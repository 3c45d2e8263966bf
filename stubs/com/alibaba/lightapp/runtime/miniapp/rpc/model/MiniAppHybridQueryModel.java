// Stand-in for the light-app runtime's RPC model of one hybrid (H5 + mini app) query result.
package com.alibaba.lightapp.runtime.miniapp.rpc.model;

public class MiniAppHybridQueryModel {
}
