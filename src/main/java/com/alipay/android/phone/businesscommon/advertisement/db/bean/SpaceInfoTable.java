package com.alipay.android.phone.businesscommon.advertisement.db.bean;

/**
 * One cached ad space: its code, the tiny app it was fetched in (null outside one) and the space as JSON.
 */
public class SpaceInfoTable {

    public int id;

    public String spaceCode;

    public String appId;

    public String spaceInfo;
}
