// Stand-in for the maker's navigator hook: told the uri (or fallback url) of each page the app switches to.
package com.alibaba.doraemon.navigator;

public interface PageSwitchListener {
    void onPageSwitch(String uriOrFallbackUrl);
}
