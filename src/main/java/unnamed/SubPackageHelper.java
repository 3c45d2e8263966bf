/*
 * Rewrites a JSON array of app entries so that each entry's package_url points at its main sub
 * package, with identical logic for two RPC model list types. The list argument only gates the
 * work: it must be non-empty, and its size must equal the array's. The work runs only in debug
 * mode or when the switch is on. The input string comes back unchanged whenever nothing is
 * replaced or anything fails.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.rpc.model.MiniAppHybridQueryModel;
import com.alibaba.lightapp.runtime.miniapp.rpc.model.MiniAppMetaDataQueryModel;

import java.util.List;

public final class SubPackageHelper
{
    // Replaces each entry's package_url with the url of its main sub package, if any.
    public static String applyMetaDataPackageUrls(final List<MiniAppMetaDataQueryModel> list, final String s) {
        // Outside debug mode the switch must be on; otherwise s is returned as it is.
        if (Doraemon.getRunningMode() != Doraemon.MODE_DEBUG && !SwitchConfig.isEnabled("ga_5115x_sub_pkg_metainfo_v3")) {
            return s;
        }
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(s)) {
            try {
                final JSONArray parseArray = JSONArray.parseArray(s);
                // A count mismatch, such as a 3-element array with a 2-item list, returns s
                // untouched.
                if (parseArray == null || parseArray.size() != list.size()) {
                    return s;
                }
                int n = 0;
                for (int i = 0; i < parseArray.size(); ++i) {
                    final JSONObject object = JSONUtils.parseObject(parseArray.getString(i));
                    String s2 = null;
                    final AppModel appModel = AppModelParser.parse(object, null);
                    if (appModel != null && appModel.getAppInfoModel() != null && appModel.getAppInfoModel().getSubPackages() != null) {
                        s2 = appModel.getAppInfoModel().getSubPackages().getString("main");
                    }
                    // Only entries that already have package_url are changed; none gets one added.
                    if (!TextUtils.isEmpty(s2) && object.containsKey("package_url")) {
                        object.put("package_url", s2);
                        // Parsing the element's text yields a fresh object, so set is needed to
                        // put the edited copy back into the array.
                        parseArray.set(i, object);
                        RuntimeLogger.log("mini_app", "Ariver:SubPackageHelper", new Object[] { "checkAndSetPackageUrl:" + s2 });
                        // n acts as a flag: the array is re-serialized only when at least one
                        // entry changed.
                        n = 1;
                    }
                }
                if (n != 0) {
                    return parseArray.toJSONString();
                }
            }
            catch (Exception obj) {
                // An exception from any element drops every replacement made so far, and the
                // original s is returned.
                RuntimeLogger.logError("Ariver:SubPackageHelper", new Object[] { "checkAndSetPackageUrl:" + obj.getMessage() });
            }
        }
        return s;
    }
    
    /**
     * Same steps as applyMetaDataPackageUrls, applied to a hybrid query list; again the list only
     * supplies the expected size.
     */
    public static String applyHybridPackageUrls(final List<MiniAppHybridQueryModel> list, final String s) {
        if (Doraemon.getRunningMode() != Doraemon.MODE_DEBUG && !SwitchConfig.isEnabled("ga_5115x_sub_pkg_metainfo_v3")) {
            return s;
        }
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(s)) {
            try {
                final JSONArray parseArray = JSONArray.parseArray(s);
                if (parseArray == null || parseArray.size() != list.size()) {
                    return s;
                }
                int n = 0;
                for (int i = 0; i < parseArray.size(); ++i) {
                    final JSONObject object = JSONUtils.parseObject(parseArray.getString(i));
                    String s2 = null;
                    final AppModel appModel = AppModelParser.parse(object, null);
                    if (appModel != null && appModel.getAppInfoModel() != null && appModel.getAppInfoModel().getSubPackages() != null) {
                        s2 = appModel.getAppInfoModel().getSubPackages().getString("main");
                    }
                    // A lone element that has package_url and whose main sub package url is x
                    // comes back with package_url set to x.
                    if (!TextUtils.isEmpty(s2) && object.containsKey("package_url")) {
                        object.put("package_url", s2);
                        parseArray.set(i, object);
                        RuntimeLogger.log("mini_app", "Ariver:SubPackageHelper", new Object[] { "checkAndSetPackageUrl:" + s2 });
                        n = 1;
                    }
                }
                if (n != 0) {
                    return parseArray.toJSONString();
                }
            }
            catch (Exception obj) {
                RuntimeLogger.logError("Ariver:SubPackageHelper", new Object[] { "checkAndSetPackageUrl:" + obj.getMessage() });
            }
        }
        return s;
    }
}
