// Stand-in for the creative server's wire model: a creative's display configuration.
package com.alipay.ucdp.common.service.facade.model.result;

import com.alipay.ucdp.common.service.facade.model.request.MapStringString;

import java.util.List;

public class CreativeConfigPB {
    public Long serverTimestamp;
    public String configTag;
    public String spmId;
    public String logBizType;
    public Integer maxAge;
    public Integer height;
    public Integer width;
    public Integer priority;
    public Integer realtimeReport;
    public List<String> crontabList;
    public String clientMinVersion;
    public String clientMaxVersion;
    public Long gmtStart;
    public Long gmtEnd;
    public Boolean timeSensitive;
    public Boolean selfAdapt;
    public MapStringString extInfoMap;
    public List<String> fatigueList;
    public String renderType;
    public MapStringString renderParams;
}
