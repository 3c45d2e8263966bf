/*
 * Holds one business error's fields; BizErrorBuilder fills them and BizErrorReporter.report takes
 * the result.
 */
package unnamed;

import com.alibaba.ha.bizerrorreporter.module.AggregationType;

import java.util.Map;

/**
 * One business error as the crash reporter receives it.
 */
public class BizErrorModule {
    public String businessType;
    public AggregationType aggregationType;
    public String exceptionId;
    public String exceptionCode;
    public String version;
    public String appState;
    public String systemInfo;
    public String exceptionDetail;
    /**
     * Extra key-value details; left null unless a builder sets it.
     */
    public Map<String, Object> extras;
    public Thread thread;
}
