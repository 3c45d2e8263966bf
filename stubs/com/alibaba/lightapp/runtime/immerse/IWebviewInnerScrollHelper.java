// Stand-in for the light-app runtime's immersive container contract: a web view that knows if its page is at its top.
package com.alibaba.lightapp.runtime.immerse;

public interface IWebviewInnerScrollHelper {
    boolean isCurrentScrollTopInner();
}
