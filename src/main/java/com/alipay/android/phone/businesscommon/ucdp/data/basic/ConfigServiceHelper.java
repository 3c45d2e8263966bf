/*
 * Reads UCDP tuning values from the framework's ConfigService and turns them into typed settings
 * with built-in defaults. Every getter first calls getConfigService, which looks the service up
 * through the application's micro-application context and caches it in a static field; the getter
 * then reads that field directly. When the service is missing, the key is absent or the value does
 * not parse, the getter returns its default. getInstance returns a lazily built holder instance,
 * although every getter is static.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.basic;

import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;

public final class ConfigServiceHelper {
	/**
	 * Set by the first successful lookup; while the lookup returns null it stays null and is tried
	 * again on the next call.
	 */
	private static ConfigService configService; 

    /**
     * Holder idiom: the JVM initialises this nested class, and so builds the instance, only on the
     * first getInstance call.
     */
    private static final class InstanceHolder{
        private static final ConfigServiceHelper instance = new ConfigServiceHelper();
    }
    private ConfigServiceHelper(){
    }
    public static ConfigServiceHelper getInstance(){
        return InstanceHolder.instance;
    }
    private static ConfigService getConfigService(){
        if(configService==null){
            configService=(ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        return configService;
    }
    public static int getMaxRpcCount(){
    	// Defaults to 1 when the key is unset, empty or not an integer. For example "3" gives 3,
    	// and "abc" logs a warning and gives 1. There is no range check, so "0" is returned as 0.
    	int maxRpcCount=1;
    	if(getConfigService()!=null){
    		String countStr=configService.getConfig("UCDP_maxRpcCount");
    		UcdpLog.debug("ConfigServiceHelper", "UCDP_maxRpcCount:"+countStr);
    		if(StringUtils.isNotEmpty(countStr)){
    			try{
    				maxRpcCount=Integer.parseInt(countStr);
    			}catch(Exception e){
    				UcdpLog.warn("ConfigServiceHelper", "getMaxConcurrentRpcCount exception", e);
    			}
    		}
    	}
    	return maxRpcCount;
    }
    public static long getCashierResultDelay(){
    	// Defaults to 300. A null or non-numeric value makes parseLong throw, and the empty catch
    	// lets the default stand.
    	long delay = 300L;
    	if(getConfigService()!=null){
            try{
                String delayStr=configService.getConfig("UCDP_CASHIER_RESULT_DELAY");
                delay = Long.parseLong(delayStr);
                UcdpLog.debug("ConfigServiceHelper", "getCashierResultPageDelay : "+delay);
            }catch(Exception e){}
        }
    	return delay;
    }
    
    public static long getLbsValidCacheMillis(){
    	// Defaults to 1800000, which is 30 minutes when read as milliseconds. A missing or
    	// unparsable value keeps that default.
    	long millis = 1800000L;
    	if(getConfigService()!=null){
            try{
                String lbsValidCache=configService.getConfig("UCDP_LBS_VALID_CACHE");
                millis = Long.parseLong(lbsValidCache);
            }catch(Exception e){}
        }
    	return millis;
    }

    public static boolean isFallbackTinyAppLbs(){
        boolean tinyAppLbsEnable = false;
        if(getConfigService()!=null){
            try{
                String stringValue=configService.getConfig("UCDP_FALLBACK_TINYAPP_LBS");
                // parseBoolean yields true only for "true" in any letter case. Null or any other
                // text yields false.
                tinyAppLbsEnable = Boolean.parseBoolean(stringValue);
            }catch(Exception e){
                UcdpLog.error("ConfigServiceHelper", "isFallbackForTinyAppLBS exception", e);
            }
        }
        return tinyAppLbsEnable;
    }

    public static boolean isFallbackFixResultShowReport(){
    	// Follows the same rule: only "true" in any case turns the switch on, and otherwise the
    	// result stays false.
    	boolean fixResultShowReportEnable = false;
    	if(getConfigService()!=null){
    		try{
    			String stringValue=configService.getConfig("UCDP_FALLBACK_FIX_RESULT_SHOWREPORT");
    			fixResultShowReportEnable = Boolean.parseBoolean(stringValue);
    		}catch(Exception e){
    			UcdpLog.error("ConfigServiceHelper", "isFallbackForTinyAppLBS exception", e);
    		}
    	}
    	return fixResultShowReportEnable;
    }
    
}
