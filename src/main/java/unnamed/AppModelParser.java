package unnamed;

import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONObject;

/**
 * Builds the container's app model from a mini-app query row: "app_id", "version", "extend_info" (or the extend
 * infos given) and "sub_packages"; null for no row.
 */
public final class AppModelParser {

    private AppModelParser() {
    }

    public static AppModel parse(JSONObject row, JSONObject extendInfos) {
        if (row == null) {
            return null;
        }
        AppModel model = new AppModel();
        model.setAppId(row.getString("app_id"));
        model.setAppVersion(row.getString("version"));
        model.setExtendInfos(extendInfos != null ? extendInfos : row.getJSONObject("extend_info"));
        AppInfoModel info = new AppInfoModel();
        info.setSubPackages(row.getJSONObject("sub_packages"));
        model.setAppInfoModel(info);
        return model;
    }
}
