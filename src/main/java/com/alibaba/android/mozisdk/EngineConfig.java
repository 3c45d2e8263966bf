package com.alibaba.android.mozisdk;

import owt.base.utils.GrayField;
import owt.conference.api.BeautifyStrategy;

/**
 * What the conference engine is started with; the app builds it in EngineConfigProvider.
 */
public class EngineConfig {
    public final GrayProvider grayProvider;
    public int minOsVersionModifyFDSize = 19;
    public int maxChannelCount = 12;
    public BeautifyStrategy beautifyStrategy = BeautifyStrategy.PreferV2;
    public String[] openslesBlacklist = new String[0];
    public String[] preferSoftDecodeWhitelist = new String[0];
    public boolean isBeautifyDefault;
    public boolean isReleaseRenderAwait;
    public String audioDeviceDefaultConfig = "";

    public EngineConfig(GrayProvider grayProvider) {
        this.grayProvider = grayProvider;
    }

    public interface GrayProvider {
        boolean getGray(String key, GrayField.Platform platform, boolean defaultValue);

        String getGrayString(String key, GrayField.Platform platform, String defaultValue);
    }
}
