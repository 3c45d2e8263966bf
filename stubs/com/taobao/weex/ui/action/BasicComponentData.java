// Plain stand-in for the Weex component data of a template node.
package com.taobao.weex.ui.action;

public class BasicComponentData {
}
