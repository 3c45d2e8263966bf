/*
 * Holds one app badge entry; decode stores each incoming value in the field whose @FieldId equals
 * its tag, casting it to that field's type.
 */
package com.alibaba.android.rimet.realm.appbadge.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class ExclusiveAppBadgeItemModel implements Marshal
{
	/**
	 * 应用AppId
	 */
	@FieldId(1)
	public String appId;

	@FieldId(2)
	public Integer locationType;

	@FieldId(3)
	public Integer valueType;

	/**
	 * 角标显示内容
	 */
	@FieldId(4)
	public String value;

	@Override
	public void decode(int tag, Object value) {
		// Tags other than 1 to 4 match no case and are skipped; a value of the wrong type throws
		// ClassCastException.
		switch (tag) {
			case 1:
				this.appId = (String)value;
				break;
			case 2:
				this.locationType = (Integer)value;
				break;
			case 3:
				this.valueType = (Integer)value;
				break;
			case 4:
				this.value = (String)value;
				break;
		}
	}
}
