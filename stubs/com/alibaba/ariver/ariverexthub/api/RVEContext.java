// Stand-in for the mini-app container's bridge call context.
package com.alibaba.ariver.ariverexthub.api;

public class RVEContext {
}
