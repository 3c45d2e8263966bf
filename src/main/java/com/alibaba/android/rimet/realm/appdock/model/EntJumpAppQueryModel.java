/*
 * Query naming a role type and a list of org ids; decode fills the matching field by tag.
 */
package com.alibaba.android.rimet.realm.appdock.model;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

import java.util.List;

public final class EntJumpAppQueryModel implements Marshal
{
	/**
	 * 角色类型
	 */
	@FieldId(1)
	public Integer type;

	/**
	 * 指定OrgId列表
	 */
	@FieldId(2)
	public List<Long> orgIds;

	@Override
	public void decode(int tag, Object value) {
		switch (tag) {
			case 1:
				this.type = (Integer)value;
				break;
			case 2:
				this.orgIds = (List<Long>)value;
				break;
		}
	}
	/**
	 * Values for type; decode stores any integer without checking it against them.
	 */
	public final static int TYPE_USER = 1; 
	public final static int TYPE_ORG = 2;
}
