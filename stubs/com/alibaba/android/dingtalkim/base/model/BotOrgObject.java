// Stand-in for the IM module's model of the org that offers a robot.
package com.alibaba.android.dingtalkim.base.model;

import java.io.Serializable;

public class BotOrgObject implements Serializable {
    public String orgName;
    public String logoMediaId;
}
