// Stand-in for the maker's user-model class SpecialOrgUserObject (a part of a user profile, read and written whole).
package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

public class SpecialOrgUserObject implements Serializable {
}
