/*
 * Turns card SDK events into typed callbacks: onEvent parses the event's bind data as JSON, reads
 * its "action" field and hands the object to a private handle method. That method builds one of
 * four value objects with its fromJson factory and passes it to the matching abstract callback.
 * Subclasses supply only the four callbacks, while parsing, defaults and routing stay here. Each
 * event is handled synchronously on the thread that delivers it, and nothing is kept between
 * events.
 */
package com.alipay.android.phone.businesscommon.advertisement.card;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.helper.AdValidator;
import com.alipay.android.phone.businesscommon.advertisement.helper.JsonUtils;
import com.alipay.mobile.antcardsdk.api.model.CSEvent;

import java.util.Map;

/**
 * @ClassName: CardActionDispatcher
 * @Description: 负责处理卡片事件
 */
public abstract class CardActionDispatcher  implements CardEventListener {
    /**
     * Any exception thrown while parsing, or thrown inside a subclass callback, is caught below
     * and ends handling of that event without any further call.
     */
    @Override
    public void onEvent(CSEvent event) {
        if(event == null){
            return;
        }
        String bindData = event.getBindData();
        try{
            JSONObject jsonObject = JSON.parseObject(bindData);
            // Bind data that fails to parse, or that AdValidator.isNotEmptyJson rejects, produces
            // no callback.
            if(!AdValidator.isNotEmptyJson(jsonObject)){
                return;
            }
            String action = JsonUtils.getString(jsonObject, "action");
            if(TextUtils.isEmpty(action)){
                return;
            }
            // Action names are matched exactly and case-sensitively, so a value such as "Jump" or
            // "share" falls through with no callback.
            switch (action) {
                case "jump":
                    handleJump(jsonObject);
                    break;
                case "close":
                    handleClose(jsonObject);
                    break;
                case "reportAction":
                    handleReport(jsonObject);
                    break;
                case "resize":
                    handleResize(jsonObject);
                    break;
            }
        } catch (Exception e) {
        }


    }

    private void handleJump(JSONObject jsonObject) {
        onJump(JumpAction.fromJson(jsonObject));
    }

    private void handleClose(JSONObject jsonObject) {
        onClose(CloseAction.fromJson(jsonObject));
    }

    private void handleReport(JSONObject jsonObject) {
        onReport(ReportAction.fromJson(jsonObject));
    }

    private void handleResize(JSONObject jsonObject) {
        onResize(ResizeAction.fromJson(jsonObject));
    }


    public static class JumpAction{
        private String actionUrl;
        private boolean report;
        private Map<String, String> extInfoMap;
        /**
         * A missing "actionUrl" leaves the URL null, and a missing "report" gives false.
         * extInfoMap is filled only when the nested "extInfoMap" object passes isNotEmptyJson;
         * otherwise it stays null.
         */
        private static JumpAction fromJson(JSONObject jsonObject){
            JumpAction jumpAction = new JumpAction();
            jumpAction.actionUrl = JsonUtils.getString(jsonObject, "actionUrl");
            jumpAction.report = JsonUtils.getBoolean(jsonObject, "report", false);
            JSONObject jsonObj = JsonUtils.getJSONObject(jsonObject, "extInfoMap");
            if(AdValidator.isNotEmptyJson(jsonObj)){
                jumpAction.extInfoMap = JsonUtils.toStringMap(jsonObj);
            }
            return jumpAction;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public boolean isReport() {
            return report;
        }
    }

    public static class CloseAction{
        private boolean report;
        private Map<String, String> extInfoMap;
        /**
         * Reads the same "report" flag and "extInfoMap" object as JumpAction, with the same false
         * and null defaults.
         */
        private static CloseAction fromJson(JSONObject jsonObject){
            CloseAction closeAction = new CloseAction();
            closeAction.report = JsonUtils.getBoolean(jsonObject, "report", false);
            JSONObject jsonObj = JsonUtils.getJSONObject(jsonObject, "extInfoMap");
            if(AdValidator.isNotEmptyJson(jsonObj)){
                closeAction.extInfoMap = JsonUtils.toStringMap(jsonObj);
            }
            return closeAction;
        }

        public boolean isReport() {
            return report;
        }
    }

    public static class ReportAction{
        private String behavior;
        private Map<String, String> extInfoMap;

        /**
         * A missing "behavior" key leaves behavior null, which onReport implementations receive as
         * is.
         */
        private static ReportAction fromJson(JSONObject jsonObject){
            ReportAction reportAction = new ReportAction();
            reportAction.behavior = JsonUtils.getString(jsonObject, "behavior");
            JSONObject jsonObj = JsonUtils.getJSONObject(jsonObject, "extInfoMap");
            if(AdValidator.isNotEmptyJson(jsonObj)){
                reportAction.extInfoMap = JsonUtils.toStringMap(jsonObj);
            }
            return reportAction;
        }

        public String getBehavior() {
            return behavior;
        }
    }

    public static class ResizeAction{
        private int width;
        private int height;
        private Map<String, String> extInfoMap;
        /**
         * Absent dimensions default to 0. For {"action":"resize","width":300} the result has width
         * 300 and height 0, so 0 means the key was absent or was set to 0.
         */
        private static ResizeAction fromJson(JSONObject jsonObject){
            ResizeAction resizeAction = new ResizeAction();
            resizeAction.width = JsonUtils.getInt(jsonObject, "width", 0);
            resizeAction.height = JsonUtils.getInt(jsonObject, "height", 0);
            JSONObject jsonObj = JsonUtils.getJSONObject(jsonObject, "extInfoMap");
            if(AdValidator.isNotEmptyJson(jsonObj)){
                resizeAction.extInfoMap = JsonUtils.toStringMap(jsonObj);
            }
            return resizeAction;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Null when the event carried no non-empty "extInfoMap" object.
         */
        public Map<String, String> getExtInfoMap() {
            return extInfoMap;
        }

    }

    /**
     * Each callback gets an object built fresh from that event's JSON and is called at most once
     * per event.
     */
    public abstract void onClose(CloseAction closeAction);
    public abstract void onReport(ReportAction reportAction);
    public abstract void onResize(ResizeAction resizeAction);
    public abstract void onJump(JumpAction jumpAction);
}
