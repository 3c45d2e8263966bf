// Stand-in for the light-app runtime's immersive container contract: the page asks its host to resize or close.
package com.alibaba.lightapp.runtime.immerse;

public interface IImmerseNavUICallback {
    void onMinimize();

    void onMaximize();

    void onClose();
}
