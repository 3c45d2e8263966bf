// Stand-in for the light-app runtime's mini-widget contract: a card that the mini-app container renders.
package com.alibaba.lightapp.runtime.miniapp;

public interface IMiniWidget {
    void destroy();
}
