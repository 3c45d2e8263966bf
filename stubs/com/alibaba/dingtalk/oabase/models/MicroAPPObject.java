// Stand-in for the maker's office-apps model of a micro app.
package com.alibaba.dingtalk.oabase.models;

import java.io.Serializable;

public class MicroAPPObject implements Serializable {
    public String name;
}
