package com.alipay.android.phone.businesscommon.ucdp.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A delivered page as its users see it: its code and id and its positions.
 */
public class PageInfo {

    public String pageCode;

    public String pageId;

    public List<PositionInfo> positionList = new ArrayList<>();
}
