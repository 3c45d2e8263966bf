package unnamed;

import com.alibaba.android.dingtalk.circle.export.KKExportFeedsPresenter;
import com.alibaba.android.dingtalk.circle.export.VideoSlipFragment;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.config.RawConfigHolder;

/**
 * Plugin "home_circle_tabApp" of the registry: the home's circle tab, the full-screen video feed of the
 * tab's app id (its raw config's "appId").
 */
public class HomeCircleTabApp extends VideoSlipFragment implements RawConfigHolder {

    private RawConfig rawConfig;

    @Override
    public void setRawConfig(RawConfig rawConfig) {
        this.rawConfig = rawConfig;
        appId = rawConfig.getString("appId", null);
        presenter = new KKExportFeedsPresenter(appId, feedsView);
    }

    @Override
    public RawConfig getRawConfig() {
        return rawConfig;
    }
}
