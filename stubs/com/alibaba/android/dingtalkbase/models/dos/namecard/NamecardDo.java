// Stand-in for the base library's name-card model: the user a name-card message shows.
package com.alibaba.android.dingtalkbase.models.dos.namecard;

import java.io.Serializable;

public class NamecardDo implements Serializable {
    public long uid;
    public String name;
    public String phone;
    public String avatarMediaId;
}
