/*
 * A micro-application that, when the config switch "CDPDiagnosisAppEnable" is exactly "true",
 * opens a result page filled with built-in sample cashier data. The page opens only if the launch
 * bundle has mode "cashier_result"; in every other case it shows a "not supported" toast. onCreate
 * and onRestart only store the bundle, and onStart does the work, so the bundle must be stored
 * before onStart runs. handleCashierResult parses the sample JSON and can merge URL-decoded
 * "extParms" into the PromEquity module's data as "debugParams". It then starts app 20001001 with
 * the whole JSON as "pageData".
 */
package com.alipay.android.phone.businesscommon.advertisement;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.util.ServiceLocator;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.net.URLDecoder;

public class TroubleshootApp extends ActivityApplication {

  private Bundle savedState; // onCreate或onRestart传入的参数,先保存下，在onStart方法中统一处理

  @Override
  public void onCreate(Bundle savedState) {
    AdLog.d("TroubleshootApp onCreate");
    this.savedState = savedState;
  }

  @Override
  public void onStart() {
    AdLog.d("TroubleshootApp onStart");

    // 先看开关是否打开
    ConfigService configService = ServiceLocator.findService(ConfigService.class);
    // A missing ConfigService, a null value or any text other than "true" keeps the app idle, and
    // no toast is shown.
    boolean enableTroubleshootApp = configService != null && "true".equals(configService.getConfig("CDPDiagnosisAppEnable"));
    if (!enableTroubleshootApp) {
        AdLog.d("TroubleshootApp disable!");
        return;
    }

    // The result is true only when mode is cashier_result and the launch did not throw; a false
    // result falls through to the toast.
    boolean handled = handleCashierResult(savedState);
    if (handled) {
        return;
    } else {
        startActivity();
    }
  }
  
  @Override
  public void onRestart(Bundle savedInstanceState) {
    AdLog.d("TroubleshootApp onRestart");
    this.savedState = savedInstanceState;
    // The new bundle replaces the stored one before onStart runs, so a restart repeats the switch
    // check and the dispatch with fresh arguments.
    onStart();
  }

  @Override
  public void onStop() {
    AdLog.d("TroubleshootApp onStop");
  }

  @Override
  public void onDestroy(Bundle savedState) {
    AdLog.d("TroubleshootApp onDestroy");
  }
  
  /**暂不支持诊断页面，仅提示*/
  public void startActivity() {
    AUToast.makeToast(this.getMicroApplicationContext().getApplicationContext(), 0, "暂不支持此功能", Toast.LENGTH_SHORT);
  }

  @Override
  public String getEntryClassName() {
    return null;
  }
  
  /**
   * mode为cashier_result时，使用示例收银结果数据打开结果页
   * @return 是否已处理
   */
  private boolean handleCashierResult(Bundle bundle) {
      if(bundle == null){
          return false;
      }
      String mode = bundle.getString("mode");
      if(TextUtils.equals(mode, "cashier_result")) {
          Bundle cashierResultBundle = new Bundle();
          JSONObject rootData = null;
          JSONObject debugParams = null;
          try {
              // Of this sample payload, only data.modules.PromEquity.data is changed later; the
              // rest is passed through as it is.
              String summary = "{\"data\":{\"abTestParams\":{},\"activityStyle\":\"blue\",\"allModules\":[\"BusinessRecommend\",\"Summary\",\"Payee\",\"Discount\",\"Payment\",\"Divide\",\"PromEquity\",\"ShopOperation\",\"CdpTransferQrCodeDT\",\"Ad\"],\"bizProduct\":\"TRANSFER_QRCODE_PAY\",\"cacheId\":\"unifyActivity_2088000000000001_2020041022001479421431259700\",\"modules\":{\"Payee\":{\"data\":{\"amount\":\"￥6.00\",\"amountTitle\":\"收款金额\",\"name\":\"权益测试\",\"style\":\"table\",\"title\":\"收款方\"},\"type\":\"Payee\"},\"Payment\":{\"data\":{\"category\":\"payment\",\"detail\":[{\"name\":\"工商银行储蓄卡\",\"tail\":\"8888\"}],\"title\":\"付款方式\"},\"type\":\"Payment\"},\"PromEquity\":{\"data\":{\"sceneCode\":\"CollectionCode\",\"tradeNo\":\"2020081822001469231451901891\"},\"type\":\"AppNative\"},\"Summary\":{\"data\":{\"amount\":\"11.90\",\"title\":\"支付成功\"},\"type\":\"Summary\"}},\"needAck\":false,\"newFinishShow\":false,\"rpcList\":[],\"stayTime\":0,\"tradeNo\":\"2020050922001418020591214990\",\"userId\":\"2088000000000002\"},\"sign\":\"CSzsnsYzGrMVfMD2PUG4boG1vVhDwYP0vRZ9/8kNN16geQN3sFNlvZ5nOd70HUw1PVkor4xy6tF9EyULx+TDrpjvqipapN/KId+jHEHS9OuRqU6VRDCL7ovi4LUHhg3KhOAwbNeYWcwjmpNarhikaP+AbsMPBA6j6DBbajhbkgw=\",\"tplid\":\"QUICKPAY@cashier-unify-activity-flex\"}";
              rootData = JSON.parseObject(summary);
              JSONObject data = rootData.getJSONObject("data");
              JSONObject modules = data.getJSONObject("modules");
              JSONObject PromEquityObj = modules.getJSONObject("PromEquity");
              // debugParams is the nested object held inside rootData, so writing into it changes
              // what rootData serializes. If parsing fails here, debugParams stays null and
              // extParms is ignored.
              debugParams = PromEquityObj.getJSONObject("data");
          }catch(Exception e){}

          if (!TextUtils.isEmpty(bundle.getString("extParms")) && debugParams != null) {
              // The whole string is decoded before splitting, so encoded separators split too:
              // "a%3D1%26b%3D2" becomes "a=1&b=2", which gives {"a":"1","b":"2"}.
              String extParams = URLDecoder.decode(bundle.getString("extParms"));
              if (!TextUtils.isEmpty(extParams)) {
                  try {
                      JSONObject extParamObj = new JSONObject();
                      for(String p : extParams.split("&")){
                          // Empty pieces, such as those from "a=1&&b=2" or a trailing "&", are
                          // skipped.
                          if(TextUtils.isEmpty(p)){
                              continue;
                          }
                          
                          String[] kv = p.split("=");
                          if(kv != null){
                              // Only the first two parts are kept, so "a=b=c" stores "b". A piece
                              // without "=" or with nothing after it is stored with an empty value.
                              extParamObj.put(kv[0], kv.length > 1 ? kv[1] : "");
                          }
                      }
                      // The map is stored as a JSON string, not as a nested object, for example
                      // debugParams = "{\"a\":\"1\"}", and it replaces any earlier value.
                      debugParams.put("debugParams", extParamObj.toJSONString());
                  } catch (Exception e) {
                  }
              }
          }
          try{
              // If rootData is null because parsing failed, this throws, and the catch turns that
              // into false so onStart shows the toast.
              cashierResultBundle.putString("pageData", rootData.toJSONString());
              LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("", "20001001", cashierResultBundle);
          }catch(Exception e){
              return false;
          }
          return true;
      }else{
          return false;
      }
  }
}
