/*
 * Request carrying only a version number; decode sets version for tag 1 and ignores every other
 * tag.
 */
package com.alibaba.android.rimet.realm.appbadge.models;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

public final class ExclusiveAppBadgeQueryRequest implements Marshal
{
	/**
	 * 版本号
	 */
	@FieldId(1)
	public Long version;

	@Override
	public void decode(int tag, Object value) {
		switch (tag) {
			case 1:
				this.version = (Long)value;
				break;
		}
	}
}
