// Stand-in for the card SDK's view holder of a native card.
package com.alipay.mobile.antcardsdk.api.base;

public class CSViewHolder {
}
