// Stand-in for the mini-app container's app node (host engine); the code only holds references to it.
package com.alibaba.ariver.app;

public class AppNode {
}
