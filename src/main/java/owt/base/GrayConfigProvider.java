package owt.base;

import owt.base.utils.GrayField;

/**
 * Answers the gray switches of the OWT client and sessions; the app installs one (GrayConfigProviderImpl).
 */
public interface GrayConfigProvider {
    boolean getBoolean(GrayField grayField);

    boolean getBoolean(String key, GrayField.Platform platform, boolean defaultValue);

    String getString(String key, GrayField.Platform platform, String defaultValue);
}
