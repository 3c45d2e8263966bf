/*
 * One org's jump app settings: a custom-app switch, an app list and a default index; decode fills
 * the field whose @FieldId equals the tag and skips others.
 */
package com.alibaba.android.rimet.realm.appdock.model;

import com.alibaba.android.rimet.realm.model.RealmAppModel;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class EntEmpCustomOrgJumpAppModel implements Marshal
{
	/**
	 * orgId
	 */
	@FieldId(1)
	public Long orgId;

	/**
	 * 是否开启自定义应用
	 */
	@FieldId(2)
	public Boolean allowCustomApp;

	/**
	 * 跳转应用列表
	 */
	@FieldId(3)
	public List<RealmAppModel> appList;

	/**
	 * 默认跳转应用索引
	 */
	@FieldId(4)
	public Integer index;

	@Override
	public void decode(int tag, Object value) {
		switch (tag) {
			case 1:
				this.orgId = (Long)value;
				break;
			case 2:
				this.allowCustomApp = (Boolean)value;
				break;
			case 3:
				this.appList = (List<RealmAppModel>)value;
				break;
			case 4:
				// index is stored as received; it is not checked against the size of appList here.
				this.index = (Integer)value;
				break;
		}
	}
}
