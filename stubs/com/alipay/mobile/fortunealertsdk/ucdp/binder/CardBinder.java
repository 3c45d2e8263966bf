// Stand-in for the card-container SDK's card binder: binds a card's model at a position, and lets go of it.
package com.alipay.mobile.fortunealertsdk.ucdp.binder;

public interface CardBinder {

    void bindData(int position, Object model);

    void onDestroy();
}
