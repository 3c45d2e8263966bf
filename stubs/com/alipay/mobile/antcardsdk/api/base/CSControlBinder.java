// Stand-in for the card SDK's binder of a native card's data to its view holder.
package com.alipay.mobile.antcardsdk.api.base;

public class CSControlBinder<T extends CSViewHolder> {
}
