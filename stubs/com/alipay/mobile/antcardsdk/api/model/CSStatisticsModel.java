// Stand-in for the card SDK's log record of a card.
package com.alipay.mobile.antcardsdk.api.model;

public class CSStatisticsModel {
}
