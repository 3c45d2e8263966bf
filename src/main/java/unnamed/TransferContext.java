package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.im.message.transfer.config.MsgTransferConfigEntry;

/**
 * One user's message transfer: its config, the two database names, and its progress kept in the user's
 * preferences.
 */
public final class TransferContext {

    /** Pre-transfer stops being needed after this many failures (a remote command resets the count). */
    static final int MAX_PRE_TRANSFER_FAILS = 3;

    public final long openId;
    public final MsgTransferConfigEntry config;
    public String oldDbName;
    public String newDbName;
    public final SharedPreferences preferences;

    public TransferContext(long openId, MsgTransferConfigEntry config) {
        this.openId = openId;
        this.config = config;
        this.preferences = Doraemon.getContext().getSharedPreferences("msg_transfer_" + openId, Context.MODE_PRIVATE);
    }

    public void markTransferFinish() {
        preferences.edit().putBoolean("transfer_finish", true).apply();
    }

    public void markPreTransferFinish() {
        preferences.edit().putBoolean("pre_transfer_finish", true).apply();
    }

    public void markNewInstall() {
        preferences.edit().putBoolean("new_install", true).apply();
    }

    public void markFinishTime() {
        preferences.edit().putLong("finish_transfer_time", System.currentTimeMillis()).apply();
    }

    public void markPreTransferFailed() {
        preferences.edit().putInt("pre_transfer_failed_v3", preferences.getInt("pre_transfer_failed_v3", 0) + 1).apply();
    }

    /** Whether this user's transfer was marked finished as a new install. */
    public boolean checkNewInstall() {
        return preferences.getBoolean("new_install", false);
    }

    public boolean isTransferFinish() {
        return preferences.getBoolean("transfer_finish", false);
    }

    /** Transfer is switched on and not stopped. */
    public boolean isReady() {
        return config.isEnable() && !config.isStop();
    }

    /** The foreground pre-transfer is due: ready, not done yet, and not failed too often. */
    public boolean isNeedPreTransfer() {
        return isReady() && !preferences.getBoolean("pre_transfer_finish", false) && !isTransferFinish()
                && preferences.getInt("pre_transfer_failed_v3", 0) < MAX_PRE_TRANSFER_FAILS;
    }
}
