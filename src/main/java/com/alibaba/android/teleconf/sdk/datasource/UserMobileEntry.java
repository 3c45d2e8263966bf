/*
 * Converts user mobile records between an in-memory object and a database row with three columns:
 * uid, mobile number and a combined text column. toDbEntry and toContentValues both pack the
 * object's stateCode and updateTime into one comma-separated string through toStateCode, and
 * fromeDbEntry splits that string back into the two fields. The uid column is declared with a
 * unique index.
 */
package com.alibaba.android.teleconf.sdk.datasource;

import android.content.ContentValues;
import android.text.TextUtils;

import com.alibaba.android.teleconf.sdk.objects.UserMobileObject;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import unnamed.NumberParser;

@DBTable(name = UserMobileEntry.TABLE_NAME)
public class UserMobileEntry extends BaseTableEntry {
	//用户手机号表
	public static final String TABLE_NAME = "tbusermobile";
	
	//uid名称
	public static final String NAME_UID = "user_uid";
	
	//手机号名称
	public static final String NAME_MOBILE = "user_mobile";
	
	//用户国家码及更新时间
	public static final String NAME_STATE_CODE = "user_state_code";
	
	/**
	 * Separates stateCode from updateTime inside the stored stateCode column; both the join and
	 * the split use it.
	 */
	private static final String EXTRA_SPLITER = ",";
	
	//用户uid
	@DBColumn(name = NAME_UID, uniqueIndexName = "idx_tbusermobile_uid:1", sort = 1, nullable = false)
	public long uid;
	
	//用户手机号号码
	@DBColumn(name = NAME_MOBILE, sort = 2, nullable = false)
	public String mobile;
	
	//用户国家码及更新时间，用","分割
	@DBColumn(name = NAME_STATE_CODE, sort = 3, nullable = false)
	public String stateCode;
	
	/**
	 * UserMobileObject模型转对数据库模型
	 * 
	 * @param object
	 * @return
	 */
	public static UserMobileEntry toDbEntry(UserMobileObject object) {
		// A null object still yields a non-null entry, with uid 0 and null mobile and stateCode.
		UserMobileEntry entry = new UserMobileEntry();
		if(null != object) {
			entry.uid = object.uid;
			entry.mobile = object.mobile;
			entry.stateCode = toStateCode(object);
		}
		return entry;
	}
	
	/**
	 * 从数据库模型转为私有模型
	 * 
	 * @param entry
	 * @return
	 */
	public static UserMobileObject fromeDbEntry(UserMobileEntry entry) {
		UserMobileObject object = new UserMobileObject();
		if(null != entry) {
			object.uid = entry.uid;
			object.mobile = entry.mobile;
			// An empty or null column yields no fields. Splitting keeps a leading empty piece but
			// drops trailing ones: ",1500" gives stateCode "" and updateTime 1500, while "86,"
			// gives only stateCode "86" and leaves updateTime at its default.
			String[] extra = TextUtils.isEmpty(entry.stateCode)?null:entry.stateCode.split(EXTRA_SPLITER);
			if(null != extra) {
				if(extra.length > 0)object.stateCode = extra[0];
				if(extra.length > 1)object.updateTime = NumberParser.parseLong(extra[1], 0L);
			}
		}
		return object;
	}
	
	/**
	 * UserMobileObject模型转ContentValues
	 * 
	 * @param object
	 * @return
	 */
	public static ContentValues toContentValues(UserMobileObject object) {
		ContentValues values = new ContentValues();
		// Unlike toDbEntry, object must not be null here, since its fields are read without a
		// check.
		values.put(NAME_UID, object.uid);
		values.put(NAME_MOBILE, object.mobile);
		values.put(NAME_STATE_CODE, toStateCode(object));
		return values;
	}
	
	/**
	 * 将UserMobileObject模型中的stateCode和updateTime拼接到stateCode字符串中，用于存储
	 * 
	 * @param object
	 * @return
	 */
	private static String toStateCode(UserMobileObject object) {
		// Both parts are always written with one comma between them, so stateCode "86" and
		// updateTime 1500 become "86,1500".
		String[] extra = new String[2];
		extra[0] = object.stateCode;
		extra[1] = String.valueOf(object.updateTime);
		DDStringBuilder ddStringBuilder = DDStringBuilderProxy.getDDStringBuilder();
		for (int i = 0; i < extra.length; i++) {
			if (i != 0) {
				ddStringBuilder.append(EXTRA_SPLITER);
			}
			// A null part is left out rather than written as the text "null", so a null stateCode
			// gives ",1500".
			if (null != extra[i]) ddStringBuilder.append(extra[i]);
		}
		return ddStringBuilder.toString();
	}
}
