/*
 * Exposes the logged-in account to the SDK from AccountManager, converting the uid to a string and
 * the avatar URL to a media id.
 */
package unnamed

import com.alibaba.android.mozisdk.bean.AccountService
import com.selrovel.protocol.media.MediaIdManager

class MoziAccountServiceImpl : AccountService {
    override fun getUid(): String {
        return AccountManager.getInstance().getUid().toString()
    }

    override fun getNick(): String {
        return AccountManager.getInstance().getNick()
    }

    override fun getAvatarMediaId(): String {
        return MediaIdManager.transferToMediaIdFromUrl(
                AccountManager.getInstance().getAvatarUrl())
    }
}
