package com.selrovel.protocol;

/**
 * Told when the link is logged out or reset.
 */
public interface ResetListener {
    void onReset();
}
