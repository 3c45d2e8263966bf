/*
 * Returns the current bio service manager's SoundPlayService, or null when no manager instance
 * exists, so callers must check for null.
 */
package unnamed;

import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.SoundPlayService;

public final class BioSoundPlayerHolder {

    public static SoundPlayService getSoundPlayService() {
        BioServiceManager bioServiceManager = BioServiceManager.getCurrentInstance();
        return bioServiceManager != null ? bioServiceManager.getBioService(SoundPlayService.class) : null;
    }
}
