package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

/**
 * Named by InteractiveCardIService's @UrlReplace: the card service keeps the RPC client's own url,
 * so nothing is rewritten.
 */
public final class CardServiceUrlReplacer {
}
