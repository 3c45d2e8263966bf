/*
 * Result holding per-org custom jump app settings, a version and an allEnterprise flag; decode
 * assigns each value to the field whose @FieldId equals the tag.
 */
package com.alibaba.android.rimet.realm.appdock.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class EntEmpCustomJumpAppResult implements Marshal
{
	@FieldId(1)
	public List<EntEmpCustomOrgJumpAppModel> result;

	@FieldId(2)
	public Long version;

	@FieldId(3)
	public Boolean allEnterprise;

	@Override
	public void decode(int tag, Object value) {
		switch (tag) {
			case 1:
				// Unchecked list cast; elements are not verified here.
				this.result = (List<EntEmpCustomOrgJumpAppModel>)value;
				break;
			case 2:
				this.version = (Long)value;
				break;
			case 3:
				this.allEnterprise = (Boolean)value;
				break;
		}
	}
}
