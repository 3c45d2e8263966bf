/*
 * Result of a shortcut bar jump app request: a success flag, per-org app lists, a version, the
 * publishing user id and an allEnterprise flag. decode assigns each value to the field whose
 * @FieldId equals the tag and ignores other tags.
 */
package com.alibaba.android.rimet.realm.appdock.model;

import com.alibaba.android.rimet.realm.model.RealmAppOrgModel;
import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class EntShortcutBarJumpAppResult implements Marshal
{
	/**
	 * 请求是否成功
	 */
	@FieldId(1)
	public Boolean success;

	@FieldId(2)
	public List<RealmAppOrgModel> result;

	@FieldId(3)
	public Long version;

	/**
	 * 发布操作UserId
	 */
	@FieldId(4)
	public Long publishUid;

	@FieldId(5)
	public Boolean allEnterprise;

	@Override
	public void decode(int tag, Object value) {
		switch (tag) {
			case 1:
				this.success = (Boolean)value;
				break;
			case 2:
				this.result = (List<RealmAppOrgModel>)value;
				break;
			case 3:
				this.version = (Long)value;
				break;
			case 4:
				this.publishUid = (Long)value;
				break;
			case 5:
				this.allEnterprise = (Boolean)value;
				break;
		}
	}
}
