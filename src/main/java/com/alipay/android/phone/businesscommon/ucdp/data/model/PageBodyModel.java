package com.alipay.android.phone.businesscommon.ucdp.data.model;

import java.util.List;

/**
 * A delivered page: its code and id and its positions.
 */
public class PageBodyModel {

    public String pageCode;

    public String pageId;

    public List<PositionModel> positions;
}
