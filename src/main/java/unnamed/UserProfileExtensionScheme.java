/*
 * Gives a generic serializer field-by-field access to a UserProfileExtensionObject, using a fixed
 * numbering of 74 fields with ids 0 to 73. A caller can get an empty object from createInstance,
 * fill it through setFieldValue and read it back through getFieldValue. getFieldInfos describes
 * each id's name, name bytes and declared type. registerEncoders and registerDecoders hand over
 * arrays holding one coder per field in the same id order; nested objects, lists and maps are
 * coded through their own schemes or wrapped coders. The ids in both switches, the metadata array
 * and both coder arrays must stay aligned, so adding or reordering a field means editing all five
 * places together.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.idl.SimpleOrgInfoModel;
import com.alibaba.android.dingtalk.userbase.model.AccountObject;
import com.alibaba.android.dingtalk.userbase.model.AlipayCertifyInfoObject;
import com.alibaba.android.dingtalk.userbase.model.AuthOrgObject;
import com.alibaba.android.dingtalk.userbase.model.CardUserObject;
import com.alibaba.android.dingtalk.userbase.model.CrmContactObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestObject;
import com.alibaba.android.dingtalk.userbase.model.MarkObject;
import com.alibaba.android.dingtalk.userbase.model.MixCrmCustomerObject;
import com.alibaba.android.dingtalk.userbase.model.MixFollowObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.OrgRelationObject;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;
import com.alibaba.android.dingtalk.userbase.model.SpecialOrgUserObject;
import com.alibaba.android.dingtalk.userbase.model.UserOverageObject;
import com.alibaba.android.dingtalk.userbase.model.UserPermissionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileSettingsObject;
import com.alibaba.obuf.android.scheme.Scheme;
import com.alibaba.obuf.android.serialization.TypeDecoder;
import com.alibaba.obuf.android.serialization.TypeEncoder;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own, so one instance can serve any number of objects, and every method
 * works only on its arguments. Each override below fills in one hook of ProtoScheme for the
 * UserProfileExtensionObject type.
 */
public final class UserProfileExtensionScheme extends ProtoScheme {

	/**
	 * Returns a new object on every call, with whatever defaults its constructor sets; nothing is
	 * copied from an earlier instance, and fields are filled afterwards one id at a time through
	 * setFieldValue.
	 */
	@Override
	public final Object createInstance() {
		return new UserProfileExtensionObject();
	}

	/**
	 * Stores value into the field numbered fieldId after casting it to that field's Java type. A
	 * value of the wrong class throws ClassCastException, as does an obj that is not a
	 * UserProfileExtensionObject. Ids outside 0..73 fall to the default branch and are dropped
	 * without error, so a value for an unknown id is ignored rather than failing the whole object.
	 */
	@Override
	public final void setFieldValue(Object obj, int fieldId, Object value) {
		UserProfileExtensionObject instance = (UserProfileExtensionObject)obj;
		// Each case number is a field id and must match the id in getFieldInfos and the position
		// in both coder arrays. For example, id 13 is cast to Date here, is declared Date.class in
		// the metadata, and sits at index 13 of both coder arrays as DateEncoder and DateDecoder.
		switch (fieldId) {
			case 0:
				instance.accountEmail = (String)value;
				return;
			case 1:
				instance.accountModel = (AccountObject)value;
				return;
			case 2:
				// Cast to boxed Long even though the metadata declares long.class, so the value
				// handed over must be a Long object; an Integer or another Number subclass fails
				// this cast with ClassCastException instead of being widened.
				instance.activeTime = (Long)value;
				return;
			case 3:
				instance.alias = (String)value;
				return;
			case 4:
				instance.aliasPinyin = (String)value;
				return;
			case 5:
				instance.alipayCertifyInfoObject = (AlipayCertifyInfoObject)value;
				return;
			case 6:
				// Raw List cast: the element types are not checked at this point, so whether the
				// elements really are AuthOrgObject, as the metadata declares, depends entirely on
				// what the list decoder produced.
				instance.authOrgs = (List)value;
				return;
			case 7:
				instance.avatarMediaId = (String)value;
				return;
			case 8:
				instance.bizOrgInfo = (AuthOrgObject)value;
				return;
			case 9:
				instance.card = (CardUserObject)value;
				return;
			case 10:
				instance.city = (String)value;
				return;
			case 11:
				instance.crmContacts = (List)value;
				return;
			case 12:
				instance.dingTalkId = (String)value;
				return;
			case 13:
				instance.dob = (Date)value;
				return;
			case 14:
				instance.dynamicUI = (String)value;
				return;
			case 15:
				instance.email = (String)value;
				return;
			case 16:
				instance.extension = (String)value;
				return;
			case 17:
				// Cast to HashMap rather than Map, so the value for id 17 must be a HashMap
				// instance; any other Map implementation throws ClassCastException here, unlike id
				// 35 below, which accepts any Map.
				instance.extensionMap = (HashMap)value;
				return;
			case 18:
				instance.familyOrgInfos = (List)value;
				return;
			case 19:
				instance.friendRequestObject = (FriendRequestObject)value;
				return;
			case 20:
				instance.gender = (String)value;
				return;
			case 21:
				// Ids 21 and 24 are declared Boolean.class and use the boxed Boolean coders. Ids
				// 25 to 29, 33, 34 and 51 are declared boolean.class and use the primitive boolean
				// coders. All of them arrive here as Boolean objects because value is typed
				// Object.
				instance.hasRelation = (Boolean)value;
				return;
			case 22:
				instance.industry = (String)value;
				return;
			case 23:
				// Integer cast for an id declared int.class. The same cast is used for ids 45, 54,
				// 62, 70 and 71, and each of those sits at an IntEncoder and IntDecoder position
				// in the coder arrays.
				instance.industryCode = (Integer)value;
				return;
			case 24:
				instance.isActive = (Boolean)value;
				return;
			case 25:
				instance.isActive2 = (Boolean)value;
				return;
			case 26:
				instance.isDataComplete = (Boolean)value;
				return;
			case 27:
				instance.isFriend = (Boolean)value;
				return;
			case 28:
				instance.isMyLocalContact = (Boolean)value;
				return;
			case 29:
				instance.isOrgUser = (Boolean)value;
				return;
			case 30:
				instance.jobPosition = (String)value;
				return;
			case 31:
				instance.labels = (List)value;
				return;
			case 32:
				instance.latestVer = (Long)value;
				return;
			case 33:
				instance.mAllowChangeDingTalkId = (Boolean)value;
				return;
			case 34:
				instance.mIsEmailBind = (Boolean)value;
				return;
			case 35:
				// Accepts any Map; the metadata declares String keys and
				// UserProfileObject.UserTitleConfig values, which are coded through a nested
				// UserTitleConfigScheme at index 35.
				instance.mUserTitleConfig = (Map)value;
				return;
			case 36:
				instance.markObject = (MarkObject)value;
				return;
			case 37:
				instance.mixCrmCustomerObject = (MixCrmCustomerObject)value;
				return;
			case 38:
				instance.mixFollowObject = (MixFollowObject)value;
				return;
			case 39:
				instance.mobile = (String)value;
				return;
			case 40:
				instance.nick = (String)value;
				return;
			case 41:
				instance.nickAlpha = (String)value;
				return;
			case 42:
				instance.nickPinyin = (String)value;
				return;
			case 43:
				instance.nickPinyinV2 = (String)value;
				return;
			case 44:
				instance.nickV2 = (String)value;
				return;
			case 45:
				instance.numberType = (Integer)value;
				return;
			case 46:
				instance.orgEmail = (String)value;
				return;
			case 47:
				instance.orgEmployees = (List)value;
				return;
			case 48:
				// A list of boxed Long values, coded with BoxedLongEncoder and BoxedLongDecoder.
				// Single long fields such as id 55 use LongEncoder and LongDecoder instead.
				instance.orgIdList = (List)value;
				return;
			case 49:
				// Same AuthOrgObject type as id 8 and as the elements of id 6; each of the three
				// gets its own AuthOrgObjectScheme builder in both coder arrays.
				instance.orgInfo = (AuthOrgObject)value;
				return;
			case 50:
				instance.orgInfoStr = (String)value;
				return;
			case 51:
				instance.partial = (Boolean)value;
				return;
			case 52:
				instance.personStatus = (List)value;
				return;
			case 53:
				instance.realName = (String)value;
				return;
			case 54:
				instance.registerIdentity = (Integer)value;
				return;
			case 55:
				instance.registerOrgId = (Long)value;
				return;
			case 56:
				instance.registerOrgName = (String)value;
				return;
			case 57:
				instance.registerReasonCode = (String)value;
				return;
			case 58:
				instance.relationObject = (OrgRelationObject)value;
				return;
			case 59:
				instance.settings = (UserProfileSettingsObject)value;
				return;
			case 60:
				instance.specialOrgUserObject = (SpecialOrgUserObject)value;
				return;
			case 61:
				instance.stateCode = (String)value;
				return;
			case 62:
				instance.status = (Integer)value;
				return;
			case 63:
				instance.tag = (Long)value;
				return;
			case 64:
				instance.tagCodes = (List)value;
				return;
			case 65:
				instance.uid = (Long)value;
				return;
			case 66:
				instance.uidCipher = (String)value;
				return;
			case 67:
				instance.userDingTalkId = (String)value;
				return;
			case 68:
				instance.userOverageObject = (UserOverageObject)value;
				return;
			case 69:
				instance.userPermissionObject = (UserPermissionObject)value;
				return;
			case 70:
				instance.userType = (Integer)value;
				return;
			case 71:
				instance.ver = (Integer)value;
				return;
			case 72:
				instance.workMobile = (String)value;
				return;
			case 73:
				instance.workMobileStateCode = (String)value;
				return;
			// Unknown ids return silently; nothing records that a value was skipped, so a
			// misnumbered id loses its data without any signal.
			default:
				return;
		}
	}

	/**
	 * Reads the field numbered fieldId and returns it as an Object; primitive fields, if the
	 * object declares any, come back boxed. Ids outside 0..73 return null, which a caller cannot
	 * tell apart from a reference field that holds null. An obj of another class throws
	 * ClassCastException.
	 */
	@Override
	public final Object getFieldValue(Object obj, int fieldId) {
		UserProfileExtensionObject instance = (UserProfileExtensionObject)obj;
		// The case numbers mirror setFieldValue one for one, so a value written under an id is
		// read back under the same id; renumbering one switch without the other swaps fields
		// silently.
		switch (fieldId) {
			case 0:
				return instance.accountEmail;
			case 1:
				return instance.accountModel;
			case 2:
				// Declared long.class in the metadata, so the value comes back as a Long object
				// because the return type is Object.
				return instance.activeTime;
			case 3:
				return instance.alias;
			case 4:
				return instance.aliasPinyin;
			case 5:
				return instance.alipayCertifyInfoObject;
			case 6:
				return instance.authOrgs;
			case 7:
				return instance.avatarMediaId;
			case 8:
				return instance.bizOrgInfo;
			case 9:
				return instance.card;
			case 10:
				return instance.city;
			case 11:
				return instance.crmContacts;
			case 12:
				return instance.dingTalkId;
			case 13:
				return instance.dob;
			case 14:
				return instance.dynamicUI;
			case 15:
				return instance.email;
			case 16:
				return instance.extension;
			case 17:
				return instance.extensionMap;
			case 18:
				return instance.familyOrgInfos;
			case 19:
				return instance.friendRequestObject;
			case 20:
				return instance.gender;
			case 21:
				return instance.hasRelation;
			case 22:
				return instance.industry;
			case 23:
				return instance.industryCode;
			case 24:
				return instance.isActive;
			case 25:
				return instance.isActive2;
			case 26:
				return instance.isDataComplete;
			case 27:
				return instance.isFriend;
			case 28:
				return instance.isMyLocalContact;
			case 29:
				return instance.isOrgUser;
			case 30:
				return instance.jobPosition;
			case 31:
				return instance.labels;
			case 32:
				return instance.latestVer;
			case 33:
				return instance.mAllowChangeDingTalkId;
			case 34:
				return instance.mIsEmailBind;
			case 35:
				// The map object is returned as stored; no copy is made here, so changes a caller
				// makes to it affect the instance.
				return instance.mUserTitleConfig;
			case 36:
				return instance.markObject;
			case 37:
				return instance.mixCrmCustomerObject;
			case 38:
				return instance.mixFollowObject;
			case 39:
				return instance.mobile;
			case 40:
				return instance.nick;
			case 41:
				return instance.nickAlpha;
			case 42:
				return instance.nickPinyin;
			case 43:
				return instance.nickPinyinV2;
			case 44:
				return instance.nickV2;
			case 45:
				return instance.numberType;
			case 46:
				return instance.orgEmail;
			case 47:
				return instance.orgEmployees;
			case 48:
				return instance.orgIdList;
			case 49:
				return instance.orgInfo;
			case 50:
				return instance.orgInfoStr;
			case 51:
				return instance.partial;
			case 52:
				return instance.personStatus;
			case 53:
				return instance.realName;
			case 54:
				return instance.registerIdentity;
			case 55:
				return instance.registerOrgId;
			case 56:
				return instance.registerOrgName;
			case 57:
				return instance.registerReasonCode;
			case 58:
				return instance.relationObject;
			case 59:
				return instance.settings;
			case 60:
				return instance.specialOrgUserObject;
			case 61:
				return instance.stateCode;
			case 62:
				return instance.status;
			case 63:
				return instance.tag;
			case 64:
				return instance.tagCodes;
			case 65:
				return instance.uid;
			case 66:
				return instance.uidCipher;
			case 67:
				return instance.userDingTalkId;
			case 68:
				return instance.userOverageObject;
			case 69:
				return instance.userPermissionObject;
			case 70:
				return instance.userType;
			case 71:
				return instance.ver;
			case 72:
				return instance.workMobile;
			case 73:
				return instance.workMobileStateCode;
			// Ids outside 0..73 return null rather than throwing.
			default:
				return null;
		}
	}

	/**
	 * Builds a new 74-entry metadata array on every call, with one FieldInfo per id holding its
	 * name, the name's bytes and its declared type. Each entry's index equals its id; for example,
	 * fieldInfos[13] has id 13, name "dob" and type Date.class. The array length must be the
	 * highest id plus one, or the last store throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final FieldInfo[] getFieldInfos() {
		FieldInfo[] fieldInfos = new FieldInfo[74];
		FieldInfo fieldInfo = new FieldInfo();
		fieldInfo.id = 0;
		fieldInfo.name = "accountEmail";
		// getBytes() without an argument uses the platform default charset; every name in this
		// array is made only of ASCII letters and digits.
		fieldInfo.nameBytes = fieldInfo.name.getBytes();
		fieldInfo.type = String.class;
		fieldInfos[0] = fieldInfo;
		FieldInfo fieldInfo2 = new FieldInfo();
		fieldInfo2.id = 1;
		fieldInfo2.name = "accountModel";
		fieldInfo2.nameBytes = fieldInfo2.name.getBytes();
		fieldInfo2.type = AccountObject.class;
		fieldInfos[1] = fieldInfo2;
		FieldInfo fieldInfo3 = new FieldInfo();
		fieldInfo3.id = 2;
		fieldInfo3.name = "activeTime";
		fieldInfo3.nameBytes = fieldInfo3.name.getBytes();
		// Declared as the primitive long.class, which matches the LongEncoder and LongDecoder at
		// index 2; lists of longs, such as id 48, are declared with the boxed Long.class and use
		// the boxed coders instead.
		fieldInfo3.type = long.class;
		fieldInfos[2] = fieldInfo3;
		FieldInfo fieldInfo4 = new FieldInfo();
		fieldInfo4.id = 3;
		fieldInfo4.name = "alias";
		fieldInfo4.nameBytes = fieldInfo4.name.getBytes();
		fieldInfo4.type = String.class;
		fieldInfos[3] = fieldInfo4;
		FieldInfo fieldInfo5 = new FieldInfo();
		fieldInfo5.id = 4;
		fieldInfo5.name = "aliasPinyin";
		fieldInfo5.nameBytes = fieldInfo5.name.getBytes();
		fieldInfo5.type = String.class;
		fieldInfos[4] = fieldInfo5;
		FieldInfo fieldInfo6 = new FieldInfo();
		fieldInfo6.id = 5;
		fieldInfo6.name = "alipayCertifyInfoObject";
		fieldInfo6.nameBytes = fieldInfo6.name.getBytes();
		fieldInfo6.type = AlipayCertifyInfoObject.class;
		fieldInfos[5] = fieldInfo6;
		FieldInfo fieldInfo7 = new FieldInfo();
		fieldInfo7.id = 6;
		fieldInfo7.name = "authOrgs";
		fieldInfo7.nameBytes = fieldInfo7.name.getBytes();
		// Generic fields are described by a GenericTypeRef that pairs the raw container class with
		// its type arguments, here List with AuthOrgObject, because a Class alone cannot carry the
		// element type.
		fieldInfo7.type = new GenericTypeRef(List.class, new Type[]{AuthOrgObject.class});
		fieldInfos[6] = fieldInfo7;
		FieldInfo fieldInfo8 = new FieldInfo();
		fieldInfo8.id = 7;
		fieldInfo8.name = "avatarMediaId";
		fieldInfo8.nameBytes = fieldInfo8.name.getBytes();
		fieldInfo8.type = String.class;
		fieldInfos[7] = fieldInfo8;
		FieldInfo fieldInfo9 = new FieldInfo();
		fieldInfo9.id = 8;
		fieldInfo9.name = "bizOrgInfo";
		fieldInfo9.nameBytes = fieldInfo9.name.getBytes();
		fieldInfo9.type = AuthOrgObject.class;
		fieldInfos[8] = fieldInfo9;
		FieldInfo fieldInfo10 = new FieldInfo();
		fieldInfo10.id = 9;
		fieldInfo10.name = "card";
		fieldInfo10.nameBytes = fieldInfo10.name.getBytes();
		fieldInfo10.type = CardUserObject.class;
		fieldInfos[9] = fieldInfo10;
		FieldInfo fieldInfo11 = new FieldInfo();
		fieldInfo11.id = 10;
		fieldInfo11.name = "city";
		fieldInfo11.nameBytes = fieldInfo11.name.getBytes();
		fieldInfo11.type = String.class;
		fieldInfos[10] = fieldInfo11;
		FieldInfo fieldInfo12 = new FieldInfo();
		fieldInfo12.id = 11;
		fieldInfo12.name = "crmContacts";
		fieldInfo12.nameBytes = fieldInfo12.name.getBytes();
		fieldInfo12.type = new GenericTypeRef(List.class, new Type[]{CrmContactObject.class});
		fieldInfos[11] = fieldInfo12;
		FieldInfo fieldInfo13 = new FieldInfo();
		fieldInfo13.id = 12;
		fieldInfo13.name = "dingTalkId";
		fieldInfo13.nameBytes = fieldInfo13.name.getBytes();
		fieldInfo13.type = String.class;
		fieldInfos[12] = fieldInfo13;
		FieldInfo fieldInfo14 = new FieldInfo();
		fieldInfo14.id = 13;
		fieldInfo14.name = "dob";
		fieldInfo14.nameBytes = fieldInfo14.name.getBytes();
		fieldInfo14.type = Date.class;
		fieldInfos[13] = fieldInfo14;
		FieldInfo fieldInfo15 = new FieldInfo();
		fieldInfo15.id = 14;
		fieldInfo15.name = "dynamicUI";
		fieldInfo15.nameBytes = fieldInfo15.name.getBytes();
		fieldInfo15.type = String.class;
		fieldInfos[14] = fieldInfo15;
		FieldInfo fieldInfo16 = new FieldInfo();
		fieldInfo16.id = 15;
		fieldInfo16.name = "email";
		fieldInfo16.nameBytes = fieldInfo16.name.getBytes();
		fieldInfo16.type = String.class;
		fieldInfos[15] = fieldInfo16;
		FieldInfo fieldInfo17 = new FieldInfo();
		fieldInfo17.id = 16;
		fieldInfo17.name = "extension";
		fieldInfo17.nameBytes = fieldInfo17.name.getBytes();
		fieldInfo17.type = String.class;
		fieldInfos[16] = fieldInfo17;
		FieldInfo fieldInfo18 = new FieldInfo();
		fieldInfo18.id = 17;
		fieldInfo18.name = "extensionMap";
		fieldInfo18.nameBytes = fieldInfo18.name.getBytes();
		// A HashMap with String keys and String values; the coders at index 17 are the map coders
		// built from two String coders, key first and value second.
		fieldInfo18.type = new GenericTypeRef(HashMap.class, new Type[]{String.class, String.class});
		fieldInfos[17] = fieldInfo18;
		FieldInfo fieldInfo19 = new FieldInfo();
		fieldInfo19.id = 18;
		fieldInfo19.name = "familyOrgInfos";
		fieldInfo19.nameBytes = fieldInfo19.name.getBytes();
		// A list of SimpleOrgInfoModel, the only nested type in this file whose coders are created
		// with a null builder instead of an anonymous Scheme.Builder.
		fieldInfo19.type = new GenericTypeRef(List.class, new Type[]{SimpleOrgInfoModel.class});
		fieldInfos[18] = fieldInfo19;
		FieldInfo fieldInfo20 = new FieldInfo();
		fieldInfo20.id = 19;
		fieldInfo20.name = "friendRequestObject";
		fieldInfo20.nameBytes = fieldInfo20.name.getBytes();
		fieldInfo20.type = FriendRequestObject.class;
		fieldInfos[19] = fieldInfo20;
		FieldInfo fieldInfo21 = new FieldInfo();
		fieldInfo21.id = 20;
		fieldInfo21.name = "gender";
		fieldInfo21.nameBytes = fieldInfo21.name.getBytes();
		fieldInfo21.type = String.class;
		fieldInfos[20] = fieldInfo21;
		FieldInfo fieldInfo22 = new FieldInfo();
		fieldInfo22.id = 21;
		fieldInfo22.name = "hasRelation";
		fieldInfo22.nameBytes = fieldInfo22.name.getBytes();
		// Boxed Boolean.class, unlike most of the flags declared with boolean.class; this choice
		// decides whether a BooleanEncoder or a PrimitiveBooleanEncoder sits at the same index.
		fieldInfo22.type = Boolean.class;
		fieldInfos[21] = fieldInfo22;
		FieldInfo fieldInfo23 = new FieldInfo();
		fieldInfo23.id = 22;
		fieldInfo23.name = "industry";
		fieldInfo23.nameBytes = fieldInfo23.name.getBytes();
		fieldInfo23.type = String.class;
		fieldInfos[22] = fieldInfo23;
		FieldInfo fieldInfo24 = new FieldInfo();
		fieldInfo24.id = 23;
		fieldInfo24.name = "industryCode";
		fieldInfo24.nameBytes = fieldInfo24.name.getBytes();
		fieldInfo24.type = int.class;
		fieldInfos[23] = fieldInfo24;
		FieldInfo fieldInfo25 = new FieldInfo();
		fieldInfo25.id = 24;
		fieldInfo25.name = "isActive";
		fieldInfo25.nameBytes = fieldInfo25.name.getBytes();
		fieldInfo25.type = Boolean.class;
		fieldInfos[24] = fieldInfo25;
		FieldInfo fieldInfo26 = new FieldInfo();
		fieldInfo26.id = 25;
		fieldInfo26.name = "isActive2";
		fieldInfo26.nameBytes = fieldInfo26.name.getBytes();
		// Declared primitive boolean, while the related id 24 just above is boxed Boolean; keep
		// each declaration in step with the coder at its index.
		fieldInfo26.type = boolean.class;
		fieldInfos[25] = fieldInfo26;
		FieldInfo fieldInfo27 = new FieldInfo();
		fieldInfo27.id = 26;
		fieldInfo27.name = "isDataComplete";
		fieldInfo27.nameBytes = fieldInfo27.name.getBytes();
		fieldInfo27.type = boolean.class;
		fieldInfos[26] = fieldInfo27;
		FieldInfo fieldInfo28 = new FieldInfo();
		fieldInfo28.id = 27;
		fieldInfo28.name = "isFriend";
		fieldInfo28.nameBytes = fieldInfo28.name.getBytes();
		fieldInfo28.type = boolean.class;
		fieldInfos[27] = fieldInfo28;
		FieldInfo fieldInfo29 = new FieldInfo();
		fieldInfo29.id = 28;
		fieldInfo29.name = "isMyLocalContact";
		fieldInfo29.nameBytes = fieldInfo29.name.getBytes();
		fieldInfo29.type = boolean.class;
		fieldInfos[28] = fieldInfo29;
		FieldInfo fieldInfo30 = new FieldInfo();
		fieldInfo30.id = 29;
		fieldInfo30.name = "isOrgUser";
		fieldInfo30.nameBytes = fieldInfo30.name.getBytes();
		fieldInfo30.type = boolean.class;
		fieldInfos[29] = fieldInfo30;
		FieldInfo fieldInfo31 = new FieldInfo();
		fieldInfo31.id = 30;
		fieldInfo31.name = "jobPosition";
		fieldInfo31.nameBytes = fieldInfo31.name.getBytes();
		fieldInfo31.type = String.class;
		fieldInfos[30] = fieldInfo31;
		FieldInfo fieldInfo32 = new FieldInfo();
		fieldInfo32.id = 31;
		fieldInfo32.name = "labels";
		fieldInfo32.nameBytes = fieldInfo32.name.getBytes();
		// A list of String elements, the same shape as id 64; both use list coders that wrap a
		// String coder.
		fieldInfo32.type = new GenericTypeRef(List.class, new Type[]{String.class});
		fieldInfos[31] = fieldInfo32;
		FieldInfo fieldInfo33 = new FieldInfo();
		fieldInfo33.id = 32;
		fieldInfo33.name = "latestVer";
		fieldInfo33.nameBytes = fieldInfo33.name.getBytes();
		fieldInfo33.type = long.class;
		fieldInfos[32] = fieldInfo33;
		FieldInfo fieldInfo34 = new FieldInfo();
		fieldInfo34.id = 33;
		fieldInfo34.name = "mAllowChangeDingTalkId";
		fieldInfo34.nameBytes = fieldInfo34.name.getBytes();
		fieldInfo34.type = boolean.class;
		fieldInfos[33] = fieldInfo34;
		FieldInfo fieldInfo35 = new FieldInfo();
		fieldInfo35.id = 34;
		fieldInfo35.name = "mIsEmailBind";
		fieldInfo35.nameBytes = fieldInfo35.name.getBytes();
		fieldInfo35.type = boolean.class;
		fieldInfos[34] = fieldInfo35;
		FieldInfo fieldInfo36 = new FieldInfo();
		fieldInfo36.id = 35;
		fieldInfo36.name = "mUserTitleConfig";
		fieldInfo36.nameBytes = fieldInfo36.name.getBytes();
		// A map with String keys and values of the nested UserProfileObject.UserTitleConfig type,
		// the only generic field whose type argument is an inner class.
		fieldInfo36.type = new GenericTypeRef(Map.class, new Type[]{String.class, UserProfileObject.UserTitleConfig.class});
		fieldInfos[35] = fieldInfo36;
		FieldInfo fieldInfo37 = new FieldInfo();
		fieldInfo37.id = 36;
		fieldInfo37.name = "markObject";
		fieldInfo37.nameBytes = fieldInfo37.name.getBytes();
		fieldInfo37.type = MarkObject.class;
		fieldInfos[36] = fieldInfo37;
		FieldInfo fieldInfo38 = new FieldInfo();
		fieldInfo38.id = 37;
		fieldInfo38.name = "mixCrmCustomerObject";
		fieldInfo38.nameBytes = fieldInfo38.name.getBytes();
		fieldInfo38.type = MixCrmCustomerObject.class;
		fieldInfos[37] = fieldInfo38;
		FieldInfo fieldInfo39 = new FieldInfo();
		fieldInfo39.id = 38;
		fieldInfo39.name = "mixFollowObject";
		fieldInfo39.nameBytes = fieldInfo39.name.getBytes();
		fieldInfo39.type = MixFollowObject.class;
		fieldInfos[38] = fieldInfo39;
		FieldInfo fieldInfo40 = new FieldInfo();
		fieldInfo40.id = 39;
		fieldInfo40.name = "mobile";
		fieldInfo40.nameBytes = fieldInfo40.name.getBytes();
		fieldInfo40.type = String.class;
		fieldInfos[39] = fieldInfo40;
		FieldInfo fieldInfo41 = new FieldInfo();
		fieldInfo41.id = 40;
		fieldInfo41.name = "nick";
		fieldInfo41.nameBytes = fieldInfo41.name.getBytes();
		fieldInfo41.type = String.class;
		fieldInfos[40] = fieldInfo41;
		FieldInfo fieldInfo42 = new FieldInfo();
		fieldInfo42.id = 41;
		fieldInfo42.name = "nickAlpha";
		fieldInfo42.nameBytes = fieldInfo42.name.getBytes();
		fieldInfo42.type = String.class;
		fieldInfos[41] = fieldInfo42;
		FieldInfo fieldInfo43 = new FieldInfo();
		fieldInfo43.id = 42;
		fieldInfo43.name = "nickPinyin";
		fieldInfo43.nameBytes = fieldInfo43.name.getBytes();
		fieldInfo43.type = String.class;
		fieldInfos[42] = fieldInfo43;
		FieldInfo fieldInfo44 = new FieldInfo();
		fieldInfo44.id = 43;
		fieldInfo44.name = "nickPinyinV2";
		fieldInfo44.nameBytes = fieldInfo44.name.getBytes();
		fieldInfo44.type = String.class;
		fieldInfos[43] = fieldInfo44;
		FieldInfo fieldInfo45 = new FieldInfo();
		fieldInfo45.id = 44;
		fieldInfo45.name = "nickV2";
		fieldInfo45.nameBytes = fieldInfo45.name.getBytes();
		fieldInfo45.type = String.class;
		fieldInfos[44] = fieldInfo45;
		FieldInfo fieldInfo46 = new FieldInfo();
		fieldInfo46.id = 45;
		fieldInfo46.name = "numberType";
		fieldInfo46.nameBytes = fieldInfo46.name.getBytes();
		fieldInfo46.type = int.class;
		fieldInfos[45] = fieldInfo46;
		FieldInfo fieldInfo47 = new FieldInfo();
		fieldInfo47.id = 46;
		fieldInfo47.name = "orgEmail";
		fieldInfo47.nameBytes = fieldInfo47.name.getBytes();
		fieldInfo47.type = String.class;
		fieldInfos[46] = fieldInfo47;
		FieldInfo fieldInfo48 = new FieldInfo();
		fieldInfo48.id = 47;
		fieldInfo48.name = "orgEmployees";
		fieldInfo48.nameBytes = fieldInfo48.name.getBytes();
		fieldInfo48.type = new GenericTypeRef(List.class, new Type[]{OrgEmployeeExtensionObject.class});
		fieldInfos[47] = fieldInfo48;
		FieldInfo fieldInfo49 = new FieldInfo();
		fieldInfo49.id = 48;
		fieldInfo49.name = "orgIdList";
		fieldInfo49.nameBytes = fieldInfo49.name.getBytes();
		// A list of boxed Long elements, the only list in this array whose elements are numeric.
		fieldInfo49.type = new GenericTypeRef(List.class, new Type[]{Long.class});
		fieldInfos[48] = fieldInfo49;
		FieldInfo fieldInfo50 = new FieldInfo();
		fieldInfo50.id = 49;
		fieldInfo50.name = "orgInfo";
		fieldInfo50.nameBytes = fieldInfo50.name.getBytes();
		fieldInfo50.type = AuthOrgObject.class;
		fieldInfos[49] = fieldInfo50;
		FieldInfo fieldInfo51 = new FieldInfo();
		fieldInfo51.id = 50;
		fieldInfo51.name = "orgInfoStr";
		fieldInfo51.nameBytes = fieldInfo51.name.getBytes();
		fieldInfo51.type = String.class;
		fieldInfos[50] = fieldInfo51;
		FieldInfo fieldInfo52 = new FieldInfo();
		fieldInfo52.id = 51;
		fieldInfo52.name = "partial";
		fieldInfo52.nameBytes = fieldInfo52.name.getBytes();
		fieldInfo52.type = boolean.class;
		fieldInfos[51] = fieldInfo52;
		FieldInfo fieldInfo53 = new FieldInfo();
		fieldInfo53.id = 52;
		fieldInfo53.name = "personStatus";
		fieldInfo53.nameBytes = fieldInfo53.name.getBytes();
		fieldInfo53.type = new GenericTypeRef(List.class, new Type[]{PersonStatusObject.class});
		fieldInfos[52] = fieldInfo53;
		FieldInfo fieldInfo54 = new FieldInfo();
		fieldInfo54.id = 53;
		fieldInfo54.name = "realName";
		fieldInfo54.nameBytes = fieldInfo54.name.getBytes();
		fieldInfo54.type = String.class;
		fieldInfos[53] = fieldInfo54;
		FieldInfo fieldInfo55 = new FieldInfo();
		fieldInfo55.id = 54;
		fieldInfo55.name = "registerIdentity";
		fieldInfo55.nameBytes = fieldInfo55.name.getBytes();
		fieldInfo55.type = int.class;
		fieldInfos[54] = fieldInfo55;
		FieldInfo fieldInfo56 = new FieldInfo();
		fieldInfo56.id = 55;
		fieldInfo56.name = "registerOrgId";
		fieldInfo56.nameBytes = fieldInfo56.name.getBytes();
		fieldInfo56.type = long.class;
		fieldInfos[55] = fieldInfo56;
		FieldInfo fieldInfo57 = new FieldInfo();
		fieldInfo57.id = 56;
		fieldInfo57.name = "registerOrgName";
		fieldInfo57.nameBytes = fieldInfo57.name.getBytes();
		fieldInfo57.type = String.class;
		fieldInfos[56] = fieldInfo57;
		FieldInfo fieldInfo58 = new FieldInfo();
		fieldInfo58.id = 57;
		fieldInfo58.name = "registerReasonCode";
		fieldInfo58.nameBytes = fieldInfo58.name.getBytes();
		fieldInfo58.type = String.class;
		fieldInfos[57] = fieldInfo58;
		FieldInfo fieldInfo59 = new FieldInfo();
		fieldInfo59.id = 58;
		fieldInfo59.name = "relationObject";
		fieldInfo59.nameBytes = fieldInfo59.name.getBytes();
		fieldInfo59.type = OrgRelationObject.class;
		fieldInfos[58] = fieldInfo59;
		FieldInfo fieldInfo60 = new FieldInfo();
		fieldInfo60.id = 59;
		fieldInfo60.name = "settings";
		fieldInfo60.nameBytes = fieldInfo60.name.getBytes();
		fieldInfo60.type = UserProfileSettingsObject.class;
		fieldInfos[59] = fieldInfo60;
		FieldInfo fieldInfo61 = new FieldInfo();
		fieldInfo61.id = 60;
		fieldInfo61.name = "specialOrgUserObject";
		fieldInfo61.nameBytes = fieldInfo61.name.getBytes();
		fieldInfo61.type = SpecialOrgUserObject.class;
		fieldInfos[60] = fieldInfo61;
		FieldInfo fieldInfo62 = new FieldInfo();
		fieldInfo62.id = 61;
		fieldInfo62.name = "stateCode";
		fieldInfo62.nameBytes = fieldInfo62.name.getBytes();
		fieldInfo62.type = String.class;
		fieldInfos[61] = fieldInfo62;
		FieldInfo fieldInfo63 = new FieldInfo();
		fieldInfo63.id = 62;
		fieldInfo63.name = "status";
		fieldInfo63.nameBytes = fieldInfo63.name.getBytes();
		fieldInfo63.type = int.class;
		fieldInfos[62] = fieldInfo63;
		FieldInfo fieldInfo64 = new FieldInfo();
		fieldInfo64.id = 63;
		fieldInfo64.name = "tag";
		fieldInfo64.nameBytes = fieldInfo64.name.getBytes();
		fieldInfo64.type = long.class;
		fieldInfos[63] = fieldInfo64;
		FieldInfo fieldInfo65 = new FieldInfo();
		fieldInfo65.id = 64;
		fieldInfo65.name = "tagCodes";
		fieldInfo65.nameBytes = fieldInfo65.name.getBytes();
		fieldInfo65.type = new GenericTypeRef(List.class, new Type[]{String.class});
		fieldInfos[64] = fieldInfo65;
		FieldInfo fieldInfo66 = new FieldInfo();
		fieldInfo66.id = 65;
		fieldInfo66.name = "uid";
		fieldInfo66.nameBytes = fieldInfo66.name.getBytes();
		fieldInfo66.type = long.class;
		fieldInfos[65] = fieldInfo66;
		FieldInfo fieldInfo67 = new FieldInfo();
		fieldInfo67.id = 66;
		fieldInfo67.name = "uidCipher";
		fieldInfo67.nameBytes = fieldInfo67.name.getBytes();
		fieldInfo67.type = String.class;
		fieldInfos[66] = fieldInfo67;
		FieldInfo fieldInfo68 = new FieldInfo();
		fieldInfo68.id = 67;
		fieldInfo68.name = "userDingTalkId";
		fieldInfo68.nameBytes = fieldInfo68.name.getBytes();
		fieldInfo68.type = String.class;
		fieldInfos[67] = fieldInfo68;
		FieldInfo fieldInfo69 = new FieldInfo();
		fieldInfo69.id = 68;
		fieldInfo69.name = "userOverageObject";
		fieldInfo69.nameBytes = fieldInfo69.name.getBytes();
		fieldInfo69.type = UserOverageObject.class;
		fieldInfos[68] = fieldInfo69;
		FieldInfo fieldInfo70 = new FieldInfo();
		fieldInfo70.id = 69;
		fieldInfo70.name = "userPermissionObject";
		fieldInfo70.nameBytes = fieldInfo70.name.getBytes();
		fieldInfo70.type = UserPermissionObject.class;
		fieldInfos[69] = fieldInfo70;
		FieldInfo fieldInfo71 = new FieldInfo();
		fieldInfo71.id = 70;
		fieldInfo71.name = "userType";
		fieldInfo71.nameBytes = fieldInfo71.name.getBytes();
		fieldInfo71.type = int.class;
		fieldInfos[70] = fieldInfo71;
		FieldInfo fieldInfo72 = new FieldInfo();
		fieldInfo72.id = 71;
		fieldInfo72.name = "ver";
		fieldInfo72.nameBytes = fieldInfo72.name.getBytes();
		fieldInfo72.type = int.class;
		fieldInfos[71] = fieldInfo72;
		FieldInfo fieldInfo73 = new FieldInfo();
		fieldInfo73.id = 72;
		fieldInfo73.name = "workMobile";
		fieldInfo73.nameBytes = fieldInfo73.name.getBytes();
		fieldInfo73.type = String.class;
		fieldInfos[72] = fieldInfo73;
		FieldInfo fieldInfo74 = new FieldInfo();
		fieldInfo74.id = 73;
		fieldInfo74.name = "workMobileStateCode";
		fieldInfo74.nameBytes = fieldInfo74.name.getBytes();
		fieldInfo74.type = String.class;
		// Last entry: id 73 is the highest id, which is why the array was sized to 74.
		fieldInfos[73] = fieldInfo74;
		return fieldInfos;
	}

	/**
	 * Registers one encoder per field, in id order, with the EncoderRegistry that the passed
	 * TypeEncoder must be; any other TypeEncoder implementation throws ClassCastException.
	 * Position in the array is the only link to a field: index 0 is the String encoder for id 0
	 * and index 73 the String encoder for id 73. Nested object types get an encoder from
	 * ProtoScheme.create plus a builder that supplies their scheme. Lists and maps wrap the
	 * encoders of their elements.
	 */
	@Override
	public final void registerEncoders(TypeEncoder encoder) {
		((EncoderRegistry)encoder).register(new TypeEncoder[]{StringEncoder.create(), ProtoScheme.create(AccountObject.class, new Scheme.Builder() {
			// Each anonymous builder like this constructs its nested scheme only when build() is
			// invoked; registerEncoders itself never constructs a nested scheme directly.
			@Override
			public final Scheme build() {
				// Index 1: the single nested object for id 1, encoded through AccountObjectScheme.
				return new AccountObjectScheme();
			}
		}).toEncoder(), LongEncoder.create(), StringEncoder.create(), StringEncoder.create(), ProtoScheme.create(AlipayCertifyInfoObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 5: the single nested object for id 5, between the two String encoders for
				// ids 3 and 4 and the list encoder for id 6.
				return new AlipayCertifyInfoScheme();
			}
		}).toEncoder(), ListEncoder.create(ProtoScheme.create(AuthOrgObject.class, new Scheme.Builder() {
			// Element encoder for the list at index 6; the ListEncoder around it is what occupies
			// that index.
			@Override
			public final Scheme build() {
				return new AuthOrgObjectScheme();
			}
		}).toEncoder()), StringEncoder.create(), ProtoScheme.create(AuthOrgObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 8 reuses the AuthOrgObject scheme, but for a single object rather than a
				// list; it comes after the String encoder for id 7.
				return new AuthOrgObjectScheme();
			}
		}).toEncoder(), ProtoScheme.create(CardUserObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 9: CardUserObject for id 9, followed by the String encoder for id 10.
				return new CardUserObjectScheme();
			}
		}).toEncoder(), StringEncoder.create(), ListEncoder.create(ProtoScheme.create(CrmContactObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Element encoder for the CrmContactObject list at index 11. After it come a
				// String encoder (12), the Date encoder (13), three String encoders (14 to 16),
				// the String-to-String map encoder (17) and the SimpleOrgInfoModel list encoder
				// (18).
				return new CrmContactObjectScheme();
			}
		}).toEncoder()), StringEncoder.create(), DateEncoder.create(), StringEncoder.create(), StringEncoder.create(), StringEncoder.create(), MapEncoder.create(StringEncoder.create(), StringEncoder.create()), ListEncoder.create(ProtoScheme.create(SimpleOrgInfoModel.class, null).toEncoder()), ProtoScheme.create(FriendRequestObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 19: FriendRequestObject. The entries after it run String (20), Boolean
				// (21), String (22) and Int (23), then the boxed Boolean for id 24 and five
				// primitive booleans for ids 25 to 29.
				return new FriendRequestObjectScheme();
			}
		}).toEncoder(), StringEncoder.create(), BooleanEncoder.create(), StringEncoder.create(),
				IntEncoder.create(), BooleanEncoder.create(), PrimitiveBooleanEncoder.create(), PrimitiveBooleanEncoder.create(), PrimitiveBooleanEncoder.create(), PrimitiveBooleanEncoder.create(), PrimitiveBooleanEncoder.create(), StringEncoder.create(), ListEncoder.create(StringEncoder.create()), LongEncoder.create(), PrimitiveBooleanEncoder.create(), PrimitiveBooleanEncoder.create(), MapEncoder.create(StringEncoder.create(), ProtoScheme.create(UserProfileObject.UserTitleConfig.class, new Scheme.Builder() {
			// Value encoder for the map at index 35, whose keys use StringEncoder; the indices
			// just before it are String (30), the String list (31), Long (32) and two primitive
			// booleans (33, 34).
			@Override
			public final Scheme build() {
				return new UserTitleConfigScheme();
			}
		}).toEncoder()), ProtoScheme.create(MarkObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 36: MarkObject for id 36.
				return new MarkObjectScheme();
			}
		}).toEncoder(), ProtoScheme.create(MixCrmCustomerObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 37: the nested object for id 37, through MixCrmCustomerObjectScheme.
				return new MixCrmCustomerObjectScheme();
			}
		}).toEncoder(), ProtoScheme.create(MixFollowObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 38: MixFollowObject. It is followed by six String encoders for ids 39 to
				// 44, the Int encoder for id 45 and the String encoder for id 46.
				return new MixFollowObjectScheme();
			}
		}).toEncoder(), StringEncoder.create(), StringEncoder.create(), StringEncoder.create(), StringEncoder.create(), StringEncoder.create(), StringEncoder.create(), IntEncoder.create(), StringEncoder.create(), ListEncoder.create(ProtoScheme.create(OrgEmployeeExtensionObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Element encoder for the list at index 47; right after it, index 48 is a list
				// wrapped around BoxedLongEncoder for id 48.
				return new OrgEmployeeExtensionScheme();
			}
		}).toEncoder()), ListEncoder.create(BoxedLongEncoder.create()), ProtoScheme.create(AuthOrgObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 49: the third use of the AuthOrgObject scheme. It is followed by String
				// (50) and the primitive boolean for id 51.
				return new AuthOrgObjectScheme();
			}
		}).toEncoder(), StringEncoder.create(), PrimitiveBooleanEncoder.create(), ListEncoder.create(ProtoScheme.create(PersonStatusObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Element encoder for the PersonStatusObject list at index 52. After it come
				// String (53), Int (54), Long (55) and two Strings (56, 57).
				return new PersonStatusObjectScheme();
			}
		}).toEncoder()), StringEncoder.create(), IntEncoder.create(), LongEncoder.create(), StringEncoder.create(),
				StringEncoder.create(), ProtoScheme.create(OrgRelationObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 58: OrgRelationObject.
						return new OrgRelationObjectScheme();
					}
				}).toEncoder(), ProtoScheme.create(UserProfileSettingsObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 59: UserProfileSettingsObject.
						return new UserProfileSettingsScheme();
					}
				}).toEncoder(), ProtoScheme.create(SpecialOrgUserObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 60: SpecialOrgUserObject. After it come String (61), Int (62),
						// Long (63), the String list (64), Long (65) and two Strings (66, 67).
						return new SpecialOrgUserObjectScheme();
					}
				}).toEncoder(), StringEncoder.create(), IntEncoder.create(), LongEncoder.create(), ListEncoder.create(StringEncoder.create()), LongEncoder
						.create(), StringEncoder.create(), StringEncoder.create(), ProtoScheme.create(UserOverageObject.class, new Scheme.Builder() {
							@Override
							public final Scheme build() {
								// Index 68: UserOverageObject.
								return new UserOverageObjectScheme();
							}
						}).toEncoder(), ProtoScheme.create(UserPermissionObject.class, new Scheme.Builder() {
							@Override
							public final Scheme build() {
								// Index 69: UserPermissionObject. It is followed by two Int
								// encoders for ids 70 and 71 and two String encoders for ids 72
								// and 73, which closes the 74-entry array.
								return new UserPermissionObjectScheme();
							}
						}).toEncoder(), IntEncoder.create(), IntEncoder.create(), StringEncoder.create(), StringEncoder.create()}, this);
	}

	/**
	 * Delegates entirely to SchemeSerializer with this scheme; since this class keeps no state,
	 * the result depends only on what that serializer reads from the scheme's methods.
	 */
	@Override
	public final byte[] serialize() {
		return SchemeSerializer.serialize(this);
	}

	/**
	 * Mirror of registerEncoders. The decoder at each index must read what the encoder at the same
	 * index wrote, and must agree with the cast for that id in setFieldValue. The passed
	 * TypeDecoder must be a DecoderRegistry or the cast throws ClassCastException. isProtobuf goes
	 * unchanged to every nested toDecoder call, while the plain String, Long, Int, Boolean, Date
	 * and boxed Long decoders are created without it. Lists and maps are built with their
	 * constructors here, not with create.
	 */
	@Override
	public final void registerDecoders(TypeDecoder decoder, boolean isProtobuf) {
		((DecoderRegistry)decoder).register(new TypeDecoder[]{StringDecoder.create(), ProtoScheme.create(AccountObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 1: AccountObject decoder, created with the same isProtobuf flag as every
				// other nested decoder.
				return new AccountObjectScheme();
			}
		}).toDecoder(isProtobuf), LongDecoder.create(), StringDecoder.create(), StringDecoder.create(), ProtoScheme.create(AlipayCertifyInfoObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 5: decoder for the nested object of id 5.
				return new AlipayCertifyInfoScheme();
			}
		}).toDecoder(isProtobuf), new ListDecoder(ProtoScheme.create(AuthOrgObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Element decoder for the list at index 6; new ListDecoder wraps it, so the value
				// reaching setFieldValue must be a List to pass the cast there.
				return new AuthOrgObjectScheme();
			}
		}).toDecoder(isProtobuf)), StringDecoder.create(), ProtoScheme.create(AuthOrgObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 8: a single AuthOrgObject, decoded with its own scheme instance rather
				// than one shared with index 6.
				return new AuthOrgObjectScheme();
			}
		}).toDecoder(isProtobuf), ProtoScheme.create(CardUserObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 9: CardUserObject decoder.
				return new CardUserObjectScheme();
			}
		}).toDecoder(isProtobuf), StringDecoder.create(), new ListDecoder(ProtoScheme.create(CrmContactObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Element decoder for the list at index 11, followed by the String, Date and
				// String decoders for ids 12 to 16, the map decoder for id 17 and the
				// SimpleOrgInfoModel list decoder for id 18.
				return new CrmContactObjectScheme();
			}
		}).toDecoder(isProtobuf)), StringDecoder.create(), DateDecoder.create(), StringDecoder.create(), StringDecoder.create(), StringDecoder.create(), new MapDecoder(StringDecoder.create(), StringDecoder.create()), new ListDecoder(ProtoScheme.create(SimpleOrgInfoModel.class, null).toDecoder(isProtobuf)), ProtoScheme.create(FriendRequestObject.class, new Scheme.Builder() {
			@Override
			public final Scheme build() {
				// Index 19: FriendRequestObject, followed by the String, Boolean, String and Int
				// decoders for ids 20 to 23 and the boolean decoders for ids 24 to 29.
				return new FriendRequestObjectScheme();
			}
		}).toDecoder(isProtobuf), StringDecoder.create(), BooleanDecoder.create(), StringDecoder.create(),
				IntDecoder.create(), BooleanDecoder.create(), PrimitiveBooleanDecoder.create(), PrimitiveBooleanDecoder.create(), PrimitiveBooleanDecoder.create(), PrimitiveBooleanDecoder.create(), PrimitiveBooleanDecoder.create(), StringDecoder.create(), new ListDecoder(StringDecoder.create()), LongDecoder.create(), PrimitiveBooleanDecoder.create(), PrimitiveBooleanDecoder.create(), new MapDecoder(StringDecoder.create(), ProtoScheme.create(UserProfileObject.UserTitleConfig.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Value decoder for the map at index 35. Whatever the MapDecoder produces
						// must pass the Map cast in setFieldValue; unlike id 17, which demands a
						// HashMap, this id accepts any Map.
						return new UserTitleConfigScheme();
					}
				}).toDecoder(isProtobuf)), ProtoScheme.create(MarkObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 36: MarkObject decoder.
						return new MarkObjectScheme();
					}
				}).toDecoder(isProtobuf), ProtoScheme.create(MixCrmCustomerObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 37: decoder for the nested object of id 37.
						return new MixCrmCustomerObjectScheme();
					}
				}).toDecoder(isProtobuf), ProtoScheme.create(MixFollowObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 38: decoder for the nested object of id 38, followed by six String
						// decoders for ids 39 to 44.
						return new MixFollowObjectScheme();
					}
				}).toDecoder(isProtobuf), StringDecoder.create(), StringDecoder.create(), StringDecoder.create(), StringDecoder.create(), StringDecoder.create(), StringDecoder.create(), IntDecoder.create(), StringDecoder.create(), new ListDecoder(ProtoScheme.create(OrgEmployeeExtensionObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Element decoder for the list at index 47; index 48 right after it wraps
						// BoxedLongDecoder, so that list's elements come out as Long objects.
						return new OrgEmployeeExtensionScheme();
					}
				}).toDecoder(isProtobuf)), new ListDecoder(BoxedLongDecoder.create()), ProtoScheme.create(AuthOrgObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 49: the third AuthOrgObject decoder.
						return new AuthOrgObjectScheme();
					}
				}).toDecoder(isProtobuf), StringDecoder.create(), PrimitiveBooleanDecoder.create(), new ListDecoder(ProtoScheme.create(PersonStatusObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Element decoder for the list at index 52.
						return new PersonStatusObjectScheme();
					}
				}).toDecoder(isProtobuf)), StringDecoder.create(), IntDecoder.create(), LongDecoder.create(), StringDecoder.create(), StringDecoder.create(), ProtoScheme.create(OrgRelationObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 58: OrgRelationObject decoder.
						return new OrgRelationObjectScheme();
					}
				}).toDecoder(isProtobuf), ProtoScheme.create(UserProfileSettingsObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 59: decoder for the settings object.
						return new UserProfileSettingsScheme();
					}
				}).toDecoder(isProtobuf), ProtoScheme.create(SpecialOrgUserObject.class, new Scheme.Builder() {
					@Override
					public final Scheme build() {
						// Index 60: SpecialOrgUserObject decoder.
						return new SpecialOrgUserObjectScheme();
					}
				}).toDecoder(isProtobuf), StringDecoder.create(), IntDecoder.create(), LongDecoder.create(), new ListDecoder(StringDecoder.create()), LongDecoder
						.create(), StringDecoder.create(), StringDecoder.create(), ProtoScheme.create(UserOverageObject.class, new Scheme.Builder() {
							@Override
							public final Scheme build() {
								// Index 68: UserOverageObject decoder.
								return new UserOverageObjectScheme();
							}
						}).toDecoder(isProtobuf), ProtoScheme.create(UserPermissionObject.class, new Scheme.Builder() {
							@Override
							public final Scheme build() {
								// Index 69: UserPermissionObject decoder. After it come the Int
								// decoders for ids 70 and 71 and the String decoders for ids 72
								// and 73, matching the encoder array entry for entry.
								return new UserPermissionObjectScheme();
							}
						}).toDecoder(isProtobuf), IntDecoder.create(), IntDecoder.create(), StringDecoder.create(), StringDecoder.create()}, this);
	}
}
