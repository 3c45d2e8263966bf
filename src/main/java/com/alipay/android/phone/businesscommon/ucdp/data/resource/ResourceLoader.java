/*
 * Makes a position's creative resources available locally before rendering.
 * loadAndCheckCreativeRes walks the creatives. PIC images are downloaded through the multimedia
 * image service while the calling thread blocks, and their local paths are recorded in
 * localPathCache. CUBE creatives and CUBE_CARD positions have their card templates processed
 * synchronously, and the resulting card instances go under CARD_LIST in the returned map. Every
 * load is timed and reported, and creatives whose load fails are removed from the position's list
 * in place. preDecodeImages reads the shared localPathCache, so it only finds images that an
 * earlier load recorded.
 */
package com.alipay.android.phone.businesscommon.ucdp.data.resource;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.ucdp.api.CreativeInfo;
import com.alipay.android.phone.businesscommon.ucdp.api.PositionInfo;
import com.alipay.android.phone.businesscommon.ucdp.data.ResourceContext2;
import com.alipay.android.phone.businesscommon.ucdp.data.resource.gif.GifDetector;
import com.alipay.android.phone.businesscommon.ucdp.util.MonitorReporter;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLog;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageOriginalQuery;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageQueryResult;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.mobile.antcardsdk.api.CSProcessOption;
import com.alipay.mobile.antcardsdk.api.model.card.CSCard;
import com.alipay.mobile.antcardsdk.api.model.card.CSCardInstance;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceLoader {
    private static final String TAG = "ResMisc";
    /**
     * Looked up lazily on the first image load and then reused for all later calls.
     */
    private static MultimediaImageService imageService;
    private final static List<String> resourceTypes = new ArrayList<String>();

    static {
        resourceTypes.add("PIC");
        resourceTypes.add("VIDEO");
        resourceTypes.add("LOTTIE");
        resourceTypes.add("FILE");
    }

    /**
     * Returns true only when a non-empty local path for imageUrl has been put into localPathCache.
     */
    private static boolean loadImageFromUrl(String subTag, String imageUrl, String bizKey) {
        return doLoadImage(subTag, imageUrl, bizKey);
    }

    /**
     * Blocks the calling thread until the image is either found in the image service's cache or
     * its download finishes, so a call can take as long as the download. Returns false for an
     * empty url, a failed download, or a success with no local path that can be resolved.
     */
    private static boolean doLoadImage(final String subTag, final String imageUrl, final String bizKey) {
        if (StringUtils.isEmpty(imageUrl)) {
            return false;
        }
        UcdpLog.debug2(TAG, subTag, "loadImage() url: " + imageUrl + ", sync: "
                       + true);
        if (imageService == null) {
            imageService = (MultimediaImageService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext()
                .findServiceByInterface(MultimediaImageService.class.getName());
        }
        // Checks the image service's cache first. A hit with a non-empty path is recorded and
        // returned without starting a download.
        APImageOriginalQuery imageOriginalQuery = new APImageOriginalQuery(imageUrl);
        APImageQueryResult queryResult = imageService.queryImageFor(imageOriginalQuery);
        if (queryResult != null && queryResult.success) {
            String localPath = queryResult.path;
            UcdpLog.debug2(TAG, subTag, "loadImage() queryImageFor() success use cache directly. localPath: "
                           + localPath);
            if (!TextUtils.isEmpty(localPath)) {
                // ConcurrentHashMap rejects null values; the isEmpty check above rules them out
                // here and again at the second put.
                localPathCache.put(imageUrl, localPath);
                return true;
            }
        }
        APImageLoadRequest imageLoadRequest = new APImageLoadRequest();
        // A new lock object and callback on each call keep concurrent loads from waking each
        // other.
        final Object imageDownloadLock = new Object();
        imageLoadRequest.path = imageUrl;
        imageLoadRequest.loadType = 3;
        final SyncImageCallback callback = new SyncImageCallback(imageDownloadLock);
        imageLoadRequest.callback = callback;
        String md5 = null;
        if (!TextUtils.isEmpty(md5)) {
            imageLoadRequest.setMd5(md5);
            UcdpLog.debug2(TAG, subTag, "loadImage setmd5:" + md5);
        }
        APImageDownloadRsp rsp = null;
        try {
            imageService.loadImage(imageLoadRequest, bizKey);
            UcdpLog.debug2(TAG, subTag, "loadImage before wait, lock: " + imageDownloadLock);
            // The thread resumes once this request's SyncImageCallback has its response (onSucc or
            // onError), also when it came before the wait.
            synchronized (imageDownloadLock) {
                // Looping on done instead of waiting once means a wakeup without the flag set
                // cannot return before the response is stored.
                while (!callback.done) {
                    imageDownloadLock.wait();
                }
            }
            // rsp was written before done was set under the same lock, so the value read here is
            // the one the callback stored.
            rsp = callback.rsp;
            UcdpLog.debug2(TAG, subTag, "loadImage after wait, lock: " + imageDownloadLock);
        } catch (Exception e) {
            UcdpLog.error6(TAG, subTag, "loadImage error", e);
            // If the wait is interrupted or loadImage throws, rsp stays null unless no download
            // has reported yet, in which case an UNKNOWN_ERROR response is built. Both cases end
            // in the failure branch below and a false return.
            if (lastDownloadRsp == null) {
                rsp = new APImageDownloadRsp();
                APImageRetMsg msg = new APImageRetMsg();
                msg.setCode(APImageRetMsg.RETCODE.UNKNOWN_ERROR);
                rsp.setRetmsg(msg);
            }
        }
        if (rsp != null && rsp.getRetmsg() != null
            && rsp.getRetmsg().getCode() == APImageRetMsg.RETCODE.SUC) {
            // A successful download may not report a store path, so the image service's cache is
            // queried again for where the image was written.
            String localPath = rsp.getStoreFilePath();
            if (TextUtils.isEmpty(localPath)) {
                APImageQueryResult result = imageService.queryImageFor(imageOriginalQuery);
                if (result != null && result.success) {
                    localPath = result.path;
                }
            }
            if (!TextUtils.isEmpty(localPath)) {
                localPathCache.put(imageUrl, localPath);
                return true;
            }
        } else {
            // MD5 mismatches are only logged; like any other non-SUC code, the call returns false.
            if (rsp != null && rsp.getRetmsg() != null
                && rsp.getRetmsg().getCode() == APImageRetMsg.RETCODE.MD5_FAILED) {
                UcdpLog.warn3(TAG, "loadImage MD5_FAILED " + imageUrl);
            }
        }
        return false;
    }

    private static APImageDownLoadCallback syncDownloadCallback = new APImageDownLoadCallback() {

        @Override
        public void onSucc(APImageDownloadRsp imageDownloadRsp) {
            UcdpLog.debug3(TAG, "asyncImageDownCallback onSucc " + imageDownloadRsp);
        }

        @Override
        public void onError(APImageDownloadRsp imageDownloadRsp, Exception arg1) {
            UcdpLog.debug3(TAG, "asyncImageDownCallback onError " + imageDownloadRsp);
        }

        @Override
        public void onProcess(String arg0, int arg1) {
        }
    };
    /**
     * Last response seen by any SyncImageCallback, shared across all loads. doLoadImage reads it
     * only when the download call throws.
     */
    private static APImageDownloadRsp lastDownloadRsp = null;

    /**
     * Hands the asynchronous download result back to doLoadImage. The response is stored in rsp
     * (and lastDownloadRsp) before notifyAll, because the woken thread reads it right after wait
     * returns.
     */
    static final class SyncImageCallback implements APImageDownLoadCallback {
        private final Object imageDownloadLock;
        /**
         * rsp and done are set together under imageDownloadLock; done is the condition doLoadImage
         * waits on.
         */
        APImageDownloadRsp rsp;
        boolean done;

        public SyncImageCallback(Object imageDownloadLock) {
            this.imageDownloadLock = imageDownloadLock;
        }

        @Override
        public void onSucc(APImageDownloadRsp imageDownloadRsp) {
            UcdpLog.debug3(TAG, "syncImageDownCallback onSucc " + imageDownloadRsp + ", lock: "
                           + imageDownloadLock);
            lastDownloadRsp = imageDownloadRsp;
            try {
                synchronized (imageDownloadLock) {
                    rsp = imageDownloadRsp;
                    done = true;
                    imageDownloadLock.notifyAll();
                }
            } catch (Exception e) {
                UcdpLog.error5(TAG, "error notifing imageDownloadLock", e);
            }
        }

        /**
         * A failure wakes the waiter exactly as a success does; doLoadImage then sees a non-SUC
         * code and returns false.
         */
        @Override
        public void onError(APImageDownloadRsp imageDownloadRsp, Exception arg1) {
            UcdpLog.debug3(TAG, "syncImageDownCallback onError " + imageDownloadRsp);
            lastDownloadRsp = imageDownloadRsp;
            try {
                synchronized (imageDownloadLock) {
                    rsp = imageDownloadRsp;
                    done = true;
                    imageDownloadLock.notifyAll();
                }
            } catch (Exception e) {
                UcdpLog.error5(TAG, "error notifing imageDownloadLock", e);
            }
        }

        @Override
        public void onProcess(String arg0, int arg1) {
        }
    }

    /**
     * Requires resourceId, version and cloudId in renderParams. Builds one card from the position
     * data and processes it synchronously, downloading the card if needed. A processing exception
     * is reported as a load failure and returns false; otherwise the method returns true, even
     * when the version check below throws.
     */
    private static boolean loadCubeTemplate(ResourceContext2 context, String positionCode,
                                            String positionData, Map<String, String> renderParams,
                                            Map<String, Object> result) {
        if (renderParams == null || !renderParams.containsKey("resourceId")
            || !renderParams.containsKey("version") || !renderParams.containsKey("cloudId")) {
            UcdpLog.warn2(TAG, context.tag, "loadCubeTemplate invalid param!");
            return false;
        }
        String resourceId = renderParams.get("resourceId");
        List<CSCard> cardList = new ArrayList<CSCard>();
        cardList.add(CubeCardLoader.createCard(context, positionCode, positionData, renderParams));
        CSProcessOption option = new CSProcessOption.Builder().setBizCode("ucdp_biz")
            .setSync(true).setDownLoadCard(true).build();
        List<CSCardInstance> cardList2 = null;
        try {
            CSServiceUtil.getInstance();
            cardList2 = CSServiceUtil.processCards(cardList, option);
        } catch (Exception e) {
            UcdpLog.error5(TAG, "loadCubeTemplate process error", e);
            TemplateErrorReporter.reportLoadFail(context, resourceId);
            return false;
        }
        try {
            //统计版本号
            String targetVersion = renderParams.get("version");
            // Only the first instance is checked because exactly one card was submitted. An empty
            // or null result list throws here and is caught below.
            String actualVersion = cardList2.get(0).getDisplayVersion();
            // Reported only when the versions differ and the actual one is "3": target "5" with
            // actual "3" is reported, but target "5" with actual "4" is not, and neither is target
            // "3" with actual "3".
            if (!TextUtils.equals(targetVersion, actualVersion)
                && TextUtils.equals(actualVersion, "3")) {
                UcdpLog.warn3(TAG, "loadCubeTemplate targetVersion is not equal to resultVersion: ["
                                   + targetVersion + ": " + actualVersion + "]");
                //上报
                Map<String, String> params = new HashMap<String, String>();
                params.put("targetVersion", targetVersion);
                params.put("actualVersion", actualVersion);
                params.put("templateId", resourceId);
                TemplateErrorReporter.report("1020138", params);
            }

        } catch (Exception e) {
            UcdpLog.error5(TAG, "loadCubeTemplate exception", e);
        }
        // The first successful load keeps CARD_LIST and later templates in the same call do not
        // overwrite it, so a CUBE_CARD position's cards take precedence over any CUBE creative's.
        if (!result.containsKey("CARD_LIST") && cardList2 != null) {
            result.put("CARD_LIST", cardList2);
        }
        UcdpLog.debug2(TAG, context.tag, "loadCubeTemplate result: " + true + ", cardList: "
                                       + cardList2);
        return true;
    }

    // Loads the resources of every creative and removes the creatives whose resources fail to load.
    public static Map<String, Object> loadAndCheckCreativeRes(ResourceContext2 context,
                                                              PositionInfo positionInfo) {
        // Returns null when there is nothing to load. Otherwise it returns a map, which stays
        // empty if no template was processed.
        if (positionInfo == null || positionInfo.creativeList == null
            || positionInfo.creativeList.isEmpty()) {
            return null;
        }
        HashMap<String, Object> result2 = new HashMap<String, Object>();

        // The position-level template runs before the creative loop and uses positionCode as the
        // card code. Its return value does not filter any creative.
        if (TextUtils.equals(positionInfo.renderType, "CUBE_CARD")) {
            if (positionInfo.renderParams != null
                && positionInfo.renderParams.containsKey("resourceId")
                && positionInfo.renderParams.containsKey("version")
                && positionInfo.renderParams.containsKey("cloudId")) {
                String templateId = positionInfo.positionCode;
                // The whole position, including every creative, is serialized as the card's data.
                JSONObject jsonObject = CreativeJsonUtils.positionToJsonWithCreatives(positionInfo);
                String uiData = null;
                if (jsonObject != null) {
                    uiData = jsonObject.toJSONString();
                }
                long tsBegin = System.currentTimeMillis();
                loadCubeTemplate(context, templateId, uiData, positionInfo.renderParams, result2);
                long originalDuration = System.currentTimeMillis() - tsBegin;
                String extInfo = positionInfo.extInfoMap
                    .get("POSITION_EXTINFO_SINGLE_POSITION");
                // creativeCode is empty because this load belongs to the position, not to a
                // creative.
                reportResLoad(originalDuration, positionInfo.positionCode, "", "cube",
                    positionInfo.renderParams.get("resourceId"),
                    positionInfo.renderParams.get("version"),
                    positionInfo.renderParams.get("cloudId"), extInfo);
            } else {
                UcdpLog.warn3(TAG, "loadAndCheckCreativeRes creative do not has renderParams");
            }
        }

        // An explicit Iterator is used so failed creatives can be removed during the walk; the
        // caller's creativeList is changed in place.
        for (Iterator<CreativeInfo> creatIt = positionInfo.creativeList.iterator(); creatIt
            .hasNext();) {
            CreativeInfo creativeInfo = creatIt.next();
            // Invalid entries are skipped but not removed, because the removal below is never
            // reached for them.
            if (creativeInfo == null || TextUtils.isEmpty(creativeInfo.renderType)) {
                UcdpLog.warn2(TAG, context.tag, "loadAndCheckCreativeRes creative params is invalid");
                continue;
            }
            String biz = getImageBusinessKey(creativeInfo);
            // Defaults to true, so CARD creatives, unrecognised types and creatives missing the
            // needed renderParams are all kept. Only a failed PIC or CUBE load removes a creative.
            boolean result = true;
            switch (creativeInfo.renderType) {
                case "CARD":
                    // do nothing
                    break;
                case "PIC":
                    if (creativeInfo.renderParams != null
                        && creativeInfo.renderParams.containsKey("url")) {
                        String url = creativeInfo.renderParams.get("url");
                        // The measured duration includes any blocking wait inside the download.
                        long originalDuration = System.currentTimeMillis();
                        result = loadImageFromUrl(context.tag, url, biz);
                        originalDuration = System.currentTimeMillis() - originalDuration;
                        String extInfo = positionInfo.extInfoMap
                            .get("POSITION_EXTINFO_SINGLE_POSITION");
                        reportResLoad(originalDuration, positionInfo.positionCode,
                            creativeInfo.creativeCode, "pic", "", "",
                            creativeInfo.renderParams.get("url"), extInfo);
                    } else {
                        UcdpLog.warn3(TAG, "loadAndCheckCreativeRes creative do not has renderParams");
                    }
                    break;
                case "CUBE":
                    if (creativeInfo.renderParams != null
                        && creativeInfo.renderParams.containsKey("resourceId")
                        && creativeInfo.renderParams.containsKey("version")
                        && creativeInfo.renderParams.containsKey("cloudId")) {
                        // Like the position-level template, a CUBE creative receives the entire
                        // position with every creative as its data, not just its own fields.
                        JSONObject jsonObject = CreativeJsonUtils
                            .positionToJsonWithCreatives(positionInfo);
                        String uiData = null;
                        if (jsonObject != null) {
                            uiData = jsonObject.toJSONString();
                        }
                        long originalDuration = System.currentTimeMillis();
                        result = loadCubeTemplate(context, creativeInfo.creativeCode, uiData,
                            creativeInfo.renderParams, result2);
                        originalDuration = System.currentTimeMillis() - originalDuration;
                        String extInfo = positionInfo.extInfoMap
                            .get("POSITION_EXTINFO_SINGLE_POSITION");
                        reportResLoad(originalDuration, positionInfo.positionCode,
                            creativeInfo.creativeCode, "cube",
                            creativeInfo.renderParams.get("resourceId"),
                            creativeInfo.renderParams.get("version"),
                            creativeInfo.renderParams.get("cloudId"), extInfo);
                    } else {
                        UcdpLog.warn3(TAG, "loadAndCheckCreativeRes creative do not has renderParams");
                    }
                    break;
            }
            if (!result) {
                UcdpLog.warn2(TAG, context.tag, "loadAndCheckCreativeRes fail,creativeInfo:"
                                         + creativeInfo);
                creatIt.remove();
            }
        }

        return result2;
    }

    /**
     * Sends one event with eight fields, and the extInfo value goes under the key position. Some
     * values may be empty strings, as for position-level and picture loads.
     */
    private static void reportResLoad(long duration, String positionCode, String creativeCode,
                                      String resType, String resId, String version, String url,
                                      String extInfo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("duration", String.valueOf(duration));
        params.put("position_code", positionCode);
        params.put("creative_code", creativeCode);
        params.put("res_type", resType);
        params.put("res_id", resId);
        params.put("version", version);
        params.put("url", url);
        params.put("position", extInfo);
        TemplateErrorReporter.report("100782", params);
    }

    /**
     * Uses the creative's ImageBusinessKey when it is present and non-empty, else UCDP. For
     * example, an extInfoMap holding ImageBusinessKey as an empty string still yields UCDP.
     */
    private static String getImageBusinessKey(CreativeInfo creative) {
        return creative != null && creative.extInfoMap != null
               && !TextUtils.isEmpty(creative.extInfoMap.get("ImageBusinessKey"))
            ? creative.extInfoMap.get("ImageBusinessKey") : "UCDP";
    }

    /**
     * Looks the processor up on every call. Returns null when the service is missing or when
     * decoding throws any Throwable, errors included.
     */
    public static Bitmap decodeBitmap(File file){
        try{
            MultimediaImageProcessor multimediaImageProcessor = (MultimediaImageProcessor) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(MultimediaImageProcessor.class.getName());
            APDecodeOptions options = new APDecodeOptions();

            if(multimediaImageProcessor != null){
               return multimediaImageProcessor.decodeBitmap(file, options).bitmap;
            }

            return null;
        }catch (Throwable e){
            UcdpLog.error5(TAG, "decodeBitmap ", e);
            return null;
        }

    }

    /**
     * Decodes images for PIC creatives whose url already has a path in localPathCache, keyed by
     * url. GIFs are not decoded; they get the key "isGif_" + url with a null value, which HashMap
     * allows, so callers can tell them from a failed decode that stores null under the plain url.
     * For example, a.png is decoded under a.png, while b.gif maps isGif_b.gif to null. A url with
     * no cached path is reported as a read failure and left out, and a repeated url overwrites the
     * same entry.
     */
    public static Map<String, Bitmap> preDecodeImages(List<CreativeInfo> allCreatives) {
        if (allCreatives == null) {
            return null;
        }
        Map<String, Bitmap> imgMap=new HashMap<String, Bitmap>();
        for (CreativeInfo creativeInfo : allCreatives) {
            if(creativeInfo == null){
                continue;
            }
            if (!TextUtils.equals(creativeInfo.renderType,"PIC")) {
                continue;
            }
            if (creativeInfo.renderParams == null
                    || !creativeInfo.renderParams.containsKey("url")) {
                continue;
            }
            String imgUrl=creativeInfo.renderParams.get("url");
            String filePath=localPathCache.get(imgUrl);
            if(!TextUtils.isEmpty(filePath)){
                // A failure on one file is logged and the loop moves on to the next creative.
                try {
                    File file = new File(filePath);
                    boolean isGif = GifDetector.isGif(file);
                    if (isGif){
                        imgMap.put("isGif_"+imgUrl,null);
                        UcdpLog.debug3(TAG,"preDecodeImgAd isGif "+imgUrl);
                    }else {
                        imgMap.put(imgUrl,decodeBitmap(file));
                        UcdpLog.debug3(TAG,"preDecodeImgAd "+imgUrl);
                    }
                }catch (Exception e){
                    UcdpLog.error5(TAG,"preDecodeImgAd",e);
                }
            }else {
                MonitorReporter.reportReadResFail(creativeInfo.creativeCode);
            }

        }

        return imgMap;
    }
    /**
     * Maps an image url to its local file path. doLoadImage fills it and preDecodeImages reads it,
     * and entries are added but never removed in this class.
     */
    public static Map<String, String> localPathCache = new ConcurrentHashMap<String, String>();
    private static Map<String, Boolean> loadedFlags = new ConcurrentHashMap<String, Boolean>();

}
