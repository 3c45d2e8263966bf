/*
 * Holds one creative as a local model built from its CreativeBodyPB. The constructor copies the
 * two timestamps, the code and the id, and hands the config, data and log parts to ModelConverter,
 * each with its matching converter. equals and hashCode cover the same seven fields, so two bodies
 * that compare equal also hash alike and can serve as map keys or set members.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.android.phone.businesscommon.ucdp.data.resource.ModelConverter;
import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtils;
import com.alipay.ucdp.common.service.facade.model.result.CreativeBodyPB;

public class CreativeBody implements CreativeModel {

    public long                     serverTimestamp; //服务端时间戳
    public long                     reqRpcTime;
    public String                   creativeCode;
    public String                   creativeId;
    public CreativeConfig           configModel;         //创意配置
    public CreativeData             dataModel;           //创意数据
    public CreativeLog              logModel;            //创意日志

    @Override
    public String toString() {
        // Prints only creativeCode and configModel; the timestamps, creativeId, data and log are
        // left out of the string.
        return "CreativeBody{" +
                ", creativeCode='" + creativeCode + '\'' +
                ", configModel=" + configModel +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CreativeBody))
            return false;
        CreativeBody that = (CreativeBody) o;
        if (serverTimestamp != that.serverTimestamp) {
            return false;
        }
        if (reqRpcTime != that.reqRpcTime) {
            return false;
        }
        if (creativeCode != null ? !creativeCode.equals(that.creativeCode) : that.creativeCode != null) {
            return false;
        }
        if (creativeId != null ? !creativeId.equals(that.creativeId) : that.creativeId != null) {
            return false;
        }
        if (configModel != null ? !configModel.equals(that.configModel) : that.configModel != null) {
            return false;
        }
        if (dataModel != null ? !dataModel.equals(that.dataModel) : that.dataModel != null) {
            return false;
        }
        return logModel != null ? logModel.equals(that.logModel) : that.logModel == null;
    }

    @Override
    public int hashCode() {
        // A long is folded to an int by XOR-ing its high and low 32 bits, as Long.hashCode does;
        // e.g. 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, whose low 32 bits are 3.
        int result = (int) (serverTimestamp ^ (serverTimestamp >>> 32));
        // Each further field is mixed in as 31 * result + fieldHash, with a null field
        // contributing 0, so the order of the fields affects the result.
        result = 31 * result + (int) (reqRpcTime ^ (reqRpcTime >>> 32));
        result = 31 * result + (creativeCode != null ? creativeCode.hashCode() : 0);
        result = 31 * result + (creativeId != null ? creativeId.hashCode() : 0);
        result = 31 * result + (configModel != null ? configModel.hashCode() : 0);
        result = 31 * result + (dataModel != null ? dataModel.hashCode() : 0);
        result = 31 * result + (logModel != null ? logModel.hashCode() : 0);
        return result;
    }

    public CreativeBody() {
    }

    /**
     * Expects a non-null body, since its fields are read without a check; the nested config, data
     * and log conversions are left to ModelConverter.
     */
    public CreativeBody(CreativeBodyPB body) {
        this.serverTimestamp = TimeUtils.toLong(body.serverTimestamp);
        this.reqRpcTime = TimeUtils.toLong(body.reqRpcTime);
        this.creativeCode = body.creativeCode;
        this.creativeId = body.creativeId;
        this.configModel = ModelConverter.convertOne(body.configModel, ModelConverter.creativeConfigConverter);
        this.dataModel = ModelConverter.convertOne(body.dataModel, ModelConverter.creativeDataConverter);
        this.logModel = ModelConverter.convertOne(body.logModel, ModelConverter.creativeLogConverter);
    }

    @Override
    public final long getServerTimestamp() {
        return this.serverTimestamp;
    }
}
