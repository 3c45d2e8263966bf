/*
 * Builds QR-code URLs by appending a type suffix to a fixed prefix. When a map is given, it also
 * appends a timestamp and the map's entries as query parameters. The one-argument form passes
 * null, so it adds no query string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码链接生成
 */
public final class QrUrlBuilder {

    /**
     * 生成二维码地址
     *
     * @param qrCodeType 二维码地址后缀
     * @return 返回二维码地址,不包含相关参数信息
     */
    public static String buildQrUrl(String qrCodeType) {
        return buildQrUrl(qrCodeType, null);
    }

    /**
     * 生成二维码地址,追加时间戳以及使用方自己传入的参数
     *
     * @param qrCodeType 二维码地址后缀
     * @param qrMap      二维码地址需要添加的参数
     * @return 返回二维码地址,包含相关参数信息
     */
    public static String buildQrUrl(String qrCodeType, HashMap<String, Object> qrMap) {
        StringBuilder url = new StringBuilder();
        String urlPrefix = "https://qr.app.example";
        url.append(urlPrefix);
        url.append(qrCodeType);
        if (qrMap != null) {
            // This writes into the caller's map: "_r" is set to the current milliseconds,
            // replacing any existing "_r". Parameters appear in HashMap iteration order.
            qrMap.put("_r", String.valueOf(System.currentTimeMillis()));
            for (Map.Entry<String, Object> entry : qrMap.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Entries with a null key or value are skipped and never reach the URL.
                if (value == null || key == null) {
                    continue;
                }
                //已有？则直接添加参数串到已有地址后面
                if (url.indexOf("?") == -1) {
                    url.append("?" + key.toString() + "=" + value.toString());
                } else {
                    url.append("&" + key + "=" + value);
                }
            }
        }
        return url.toString();
    }
}
