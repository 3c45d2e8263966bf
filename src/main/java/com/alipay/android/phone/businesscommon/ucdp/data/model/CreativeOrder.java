/*
 * Records the order of creatives as a list of creative codes with the server timestamp, taken from
 * a CreativeOrderPB; equals and hashCode both use the timestamp and the list, so two orders match
 * only when their codes are equal in the same sequence.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.model;

import com.alipay.android.phone.businesscommon.ucdp.util.TimeUtils;
import com.alipay.ucdp.common.service.facade.model.result.CreativeOrderPB;

import java.util.List;

public class CreativeOrder implements CreativeModel {

    public long         serverTimestamp;
    public List<String> creativeCodeList;

    @Override
    public String toString() {
        // Prints only the code list.
        return "CreativeOrder{" +
                ", creativeCodeList=" + creativeCodeList +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CreativeOrder))
            return false;
        CreativeOrder that = (CreativeOrder) o;
        if (serverTimestamp != that.serverTimestamp) {
            return false;
        }
        return creativeCodeList != null ? creativeCodeList.equals(that.creativeCodeList) : that.creativeCodeList == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (serverTimestamp ^ (serverTimestamp >>> 32));
        result = 31 * result + (creativeCodeList != null ? creativeCodeList.hashCode() : 0);
        return result;
    }

    public CreativeOrder() {
    }

    public CreativeOrder(CreativeOrderPB creativeOrder) {
        this.serverTimestamp = TimeUtils.toLong(creativeOrder.serverTimestamp);
        // The list is assigned by reference, so this object shares the PB's list rather than
        // holding its own.
        this.creativeCodeList = creativeOrder.creativeCodeList;
    }

    @Override
    public final long getServerTimestamp() {
        return this.serverTimestamp;
    }
}
