/*
 * Holds one shared user object. Every getInstance call rewrites its uid from the IM engine and
 * marks it as myself, so fetch it through getInstance before reading it.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.object.UserObject;
import com.alibaba.wukong.im.IMEngine;

/**
 * The signed-in user as the circle shows it.
 */
public final class CircleUserManager {

    private static final CircleUserManager INSTANCE = new CircleUserManager();

    public final UserObject currentUser = new UserObject();

    public static CircleUserManager getInstance() {
        INSTANCE.currentUser.uid = IMEngine.getUid();
        INSTANCE.currentUser.isMyself = true;
        return INSTANCE;
    }
}
