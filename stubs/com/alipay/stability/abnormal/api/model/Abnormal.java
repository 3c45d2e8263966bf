// Stand-in for the stability SDK's alert base.
package com.alipay.stability.abnormal.api.model;

public class Abnormal {
}
