/*
 * Holds the settings the conference engine starts with, each with a default, plus the app's
 * gray-switch provider. ConfEngine.init copies openslesBlacklist and audioDeviceDefaultConfig into
 * the OWT client config and keeps this object.
 */
package com.alibaba.android.mozisdk;

import owt.base.utils.GrayField;
import owt.conference.api.BeautifyStrategy;

/**
 * What the conference engine is started with; the app builds it in EngineConfigProvider.
 */
public class EngineConfig {
    /**
     * Must not be null: getProperty calls it with no check.
     */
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

    /** The engine's gray switch for a key, asked of the app's provider. */
    public boolean getProperty(GrayKey key) {
        // Passes the key's name, its platform and its default to the provider, which decides the
        // answer.
        return grayProvider.getGray(key.key, key.platform, key.defaultValue);
    }

    public enum GrayKey {
        REGISTER_GROUP_PHOTO_RELATED_PUSH_HANDLERS("register_group_photo_related_push_handlers", false);

        final String key;
        /**
         * Every key is asked on this same platform; only the name and the default differ from key
         * to key.
         */
        final GrayField.Platform platform = GrayField.Platform.Gaea;
        final boolean defaultValue;

        GrayKey(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    public interface GrayProvider {
        boolean getGray(String key, GrayField.Platform platform, boolean defaultValue);

        String getGrayString(String key, GrayField.Platform platform, String defaultValue);
    }
}
