/*
 * Holds the display and scheduling settings of one creative, copied from a CreativeConfigPB: size,
 * priority, client version bounds, a start and end time, fatigue entries, extension info, and
 * render type and parameters. The PB constructor unwraps numeric wrappers through TimeUtils, turns
 * nullable Boolean flags into plain booleans and passes the two maps through MapConverter. equals
 * compares every field and hashCode mixes the same set, so the two stay consistent; a field added
 * later must go into both.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.android.phone.businesscommon.ucdp.util.CollectionUtil;
import com.alipay.android.phone.businesscommon.ucdp.util.MapConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtils;
import com.alipay.ucdp.common.service.facade.model.result.CreativeConfigPB;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创意配置
 */
public final class CreativeConfig implements CreativeModel {

    public long              serverTimestamp; //服务端时间戳
    public String            configTag;
    public String            spmId;
    public String            logBizType; //业务类型
    public int               maxAge; //该数据的最大有效时间
    public int               height; //组件期望高度
    public int               width; //组件期望宽度
    public int               priority; //优先级
    public int               realtimeReport; //是否实时上报
    public List<String>      crontabList;
    public String            clientMinVersion; //最小支持的客户端版本
    public String            clientMaxVersion; //最大支持的客户端版本
    /**
     * gmtStart and gmtEnd are only stored here with no range check, so a gmtEnd before gmtStart is
     * accepted as it is.
     */
    public long              gmtStart; //开始时间
    public long              gmtEnd; //结束时间
    public boolean           timeSensitive; //是否时间敏感
    public boolean           selfAdapt; //组件是否可以自适应高度
    public Map<String, String> extInfo;
    public List<String>      fatigueList; //疲劳度控制信息
    public String            renderType; //模板类型
    /**
     * Starts as an empty HashMap for objects made with the no-arg constructor; the PB constructor
     * replaces it with whatever MapConverter.toMap returns.
     */
    public Map<String, String> renderParams = new HashMap<String, String>(); //渲染参数

    @Override
    public final String toString() {
        // Shows only fatigueList and renderType; the other fields do not appear.
        return "CreativeConfig{" +
                ", fatigueList=" + fatigueList +
                ", renderType='" + renderType + '\'' +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreativeConfig)) {
            return false;
        }

        CreativeConfig that = (CreativeConfig) o;

        // Primitive fields are compared first, which is cheap, before the nullable strings, lists
        // and maps, each of which counts as equal when both sides are null.
        if (serverTimestamp != that.serverTimestamp) {
            return false;
        }
        if (maxAge != that.maxAge) {
            return false;
        }
        if (height != that.height) {
            return false;
        }
        if (width != that.width) {
            return false;
        }
        if (priority != that.priority) {
            return false;
        }
        if (realtimeReport != that.realtimeReport) {
            return false;
        }
        if (gmtStart != that.gmtStart) {
            return false;
        }
        if (gmtEnd != that.gmtEnd) {
            return false;
        }
        if (timeSensitive != that.timeSensitive) {
            return false;
        }
        if (selfAdapt != that.selfAdapt) {
            return false;
        }
        if (configTag != null ? !configTag.equals(that.configTag) : that.configTag != null) {
            return false;
        }
        if (spmId != null ? !spmId.equals(that.spmId) : that.spmId != null) {
            return false;
        }
        if (logBizType != null ? !logBizType.equals(that.logBizType) : that.logBizType != null) {
            return false;
        }
        if (crontabList != null ? !crontabList.equals(that.crontabList) : that.crontabList != null) {
            return false;
        }
        if (clientMinVersion != null ? !clientMinVersion.equals(that.clientMinVersion) : that.clientMinVersion != null) {
            return false;
        }
        if (clientMaxVersion != null ? !clientMaxVersion.equals(that.clientMaxVersion) : that.clientMaxVersion != null) {
            return false;
        }

        if (extInfo != null ? !extInfo.equals(that.extInfo) : that.extInfo != null) {
            return false;
        }
        if (fatigueList != null ? !fatigueList.equals(that.fatigueList) : that.fatigueList != null) {
            return false;
        }
        if (renderType != null ? !renderType.equals(that.renderType) : that.renderType != null) {
            return false;
        }
        return renderParams != null ? renderParams.equals(that.renderParams) : that.renderParams == null;
    }

    @Override
    public final int hashCode() {
        // Long fields are folded by XOR of their high and low halves, int fields are added as they
        // are, and booleans count as 1 or 0; e.g. a running result of 10 followed by priority 2
        // gives 31 * 10 + 2 = 312.
        int result = (int) (serverTimestamp ^ (serverTimestamp >>> 32));
        result = 31 * result + (configTag != null ? configTag.hashCode() : 0);
        result = 31 * result + (spmId != null ? spmId.hashCode() : 0);
        result = 31 * result + (logBizType != null ? logBizType.hashCode() : 0);
        result = 31 * result + maxAge;
        result = 31 * result + height;
        result = 31 * result + width;
        result = 31 * result + priority;
        result = 31 * result + realtimeReport;
        result = 31 * result + (crontabList != null ? crontabList.hashCode() : 0);
        result = 31 * result + (clientMinVersion != null ? clientMinVersion.hashCode() : 0);
        result = 31 * result + (clientMaxVersion != null ? clientMaxVersion.hashCode() : 0);
        result = 31 * result + (int) (gmtStart ^ (gmtStart >>> 32));
        result = 31 * result + (int) (gmtEnd ^ (gmtEnd >>> 32));
        result = 31 * result + (timeSensitive ? 1 : 0);
        result = 31 * result + (selfAdapt ? 1 : 0);

        result = 31 * result + (extInfo != null ? extInfo.hashCode() : 0);
        result = 31 * result + (fatigueList != null ? fatigueList.hashCode() : 0);
        result = 31 * result + (renderType != null ? renderType.hashCode() : 0);
        result = 31 * result + (renderParams != null ? renderParams.hashCode() : 0);
        return result;
    }

    public CreativeConfig() {
    }

    /**
     * Expects a non-null PB, since its fields are read without a check.
     */
    public CreativeConfig(CreativeConfigPB creativeConfig) {
        this.serverTimestamp = TimeUtils.toLong(creativeConfig.serverTimestamp);
        this.configTag = creativeConfig.configTag;
        this.spmId = creativeConfig.spmId;
        this.logBizType = creativeConfig.logBizType;
        // The five int settings all go through TimeUtils.toInt, so whatever it does with a missing
        // PB value applies alike to each of them.
        this.maxAge = TimeUtils.toInt(creativeConfig.maxAge);
        this.height = TimeUtils.toInt(creativeConfig.height);
        this.width = TimeUtils.toInt(creativeConfig.width);
        this.priority = TimeUtils.toInt(creativeConfig.priority);
        this.realtimeReport = TimeUtils.toInt(creativeConfig.realtimeReport);
        // crontabList is assigned by reference, so this object and the PB share one list and a
        // change through either is seen by both; fatigueList instead goes through
        // CollectionUtil.copyList.
        this.crontabList = creativeConfig.crontabList;
        this.clientMinVersion = creativeConfig.clientMinVersion;
        this.clientMaxVersion = creativeConfig.clientMaxVersion;
        this.gmtStart = TimeUtils.toLong(creativeConfig.gmtStart);
        this.gmtEnd = TimeUtils.toLong(creativeConfig.gmtEnd);
        // Boolean.TRUE.equals maps a null or FALSE flag to false and only TRUE to true, so a
        // missing flag never throws on unboxing.
        this.timeSensitive = Boolean.TRUE.equals(creativeConfig.timeSensitive);
        this.selfAdapt = Boolean.TRUE.equals(creativeConfig.selfAdapt);
        // extInfo is read from the PB's extInfoMap field, while renderParams keeps the same name
        // on both sides.
        this.extInfo = MapConverter.toMap(creativeConfig.extInfoMap);
        this.fatigueList = CollectionUtil.copyList(creativeConfig.fatigueList);
        this.renderType = creativeConfig.renderType;
        this.renderParams = MapConverter.toMap(creativeConfig.renderParams);
    }

    @Override
    public final long getServerTimestamp() {
        return this.serverTimestamp;
    }
}
