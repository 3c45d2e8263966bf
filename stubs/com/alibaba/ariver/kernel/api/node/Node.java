// Stand-in for the mini-app container's node contract (an app or a page).
package com.alibaba.ariver.kernel.api.node;

public interface Node {
}
