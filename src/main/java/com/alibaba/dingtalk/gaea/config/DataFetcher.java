package com.alibaba.dingtalk.gaea.config;

/**
 * Handed to GaeaServiceInterface.setDataFetcher.
 */
public interface DataFetcher {
}
