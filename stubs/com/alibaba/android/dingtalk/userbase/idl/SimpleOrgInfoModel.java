// Stand-in for the maker's user IDL model of an org in brief.
package com.alibaba.android.dingtalk.userbase.idl;

import java.io.Serializable;

public class SimpleOrgInfoModel implements Serializable {
}
