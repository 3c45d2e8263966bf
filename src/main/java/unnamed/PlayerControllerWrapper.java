package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.android.avbase.player.IPlayerController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A live player's controller, registered among the app's players while its page plays. On a mobile network a player
 * may play only once the user has allowed mobile data.
 */
public final class PlayerControllerWrapper {

    public static final List<PlayerControllerWrapper> PLAYERS = new CopyOnWriteArrayList<>();
    /** Set when the user allows playing over mobile data. */
    public static boolean mobileDataAllowed;

    public final IPlayerController controller;
    public boolean userPaused;

    public PlayerControllerWrapper(IPlayerController controller) {
        this.controller = controller;
    }

    public void register() {
        if (!PLAYERS.contains(this)) {
            PLAYERS.add(this);
        }
    }

    public void unregister() {
        PLAYERS.remove(this);
    }

    public boolean isPlayAllowed() {
        if (mobileDataAllowed) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) AppContextHolder.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network == null || network.getType() != ConnectivityManager.TYPE_MOBILE;
    }
}
