/*
 * Carries an org id, a badge version and a list of badge items; decode sets the field whose
 * @FieldId equals the tag and skips any other tag.
 */
package com.alibaba.android.rimet.realm.appbadge.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class ExclusiveAppBadgeModel implements Marshal
{
	/**
	 * orgId
	 */
	@FieldId(1)
	public Long realmOrgId;

	/**
	 * 版本号
	 */
	@FieldId(2)
	public Long version;

	@FieldId(3)
	public List<ExclusiveAppBadgeItemModel> appBadgeItems;

	@Override
	public void decode(int tag, Object value) {
		switch (tag) {
			case 1:
				this.realmOrgId = (Long)value;
				break;
			case 2:
				this.version = (Long)value;
				break;
			case 3:
				// Unchecked cast, so list elements are not type-checked here.
				this.appBadgeItems = (List<ExclusiveAppBadgeItemModel>)value;
				break;
		}
	}
}
