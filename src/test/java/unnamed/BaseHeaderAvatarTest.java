/*
 * Logs a user in, saves their profile, inflates the header-avatar layout and wraps it in an
 * anonymous BaseHeaderAvatar. It then checks that the status text follows the user's other online
 * device types: a pad shows "Pad", a pad together with a Mac shows "PC", and no device list hides
 * the text. After each refresh, the new text only appears once the main looper has advanced 600
 * ms.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.models.DeviceStatusModel;
import com.alibaba.wukong.auth.AuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseHeaderAvatarTest {

    @Test
    public void theHeaderShowsTheUsersAvatarAndTheirOtherOnlineDevice() {
        long uid = AuthService.getInstance().login("+86-13700000000");
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = uid;
        profile.nick = "Lin";
        AccountManager.getInstance().saveProfile(profile, uid);
        Activity activity = Robolectric.setupActivity(Activity.class);
        View header = LayoutInflater.from(activity).inflate(R.layout.layout_header_avatar, null);

        // The device list is set before the avatar is built, because the constructor already fills
        // the header from it.
        DeviceStatusModel.getInstance().setOnlineDeviceTypes(Collections.singletonList(DeviceStatusModel.DeviceType.DEVICE_TYPE_IPAD));
        // An empty anonymous subclass is enough here; the checks that follow show the constructor
        // alone has shown the cover and the "Pad" status.
        BaseHeaderAvatar avatar = new BaseHeaderAvatar(activity, header) {
        };
        TextView status = header.findViewById(R.id.status_text);
        assertEquals(View.VISIBLE, header.findViewById(R.id.header_cover_layout_header_avatar).getVisibility());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("Pad", status.getText().toString());

        // A computer online wins over a pad; the refresh comes half a second later.
        DeviceStatusModel.getInstance().setOnlineDeviceTypes(Arrays.asList(DeviceStatusModel.DeviceType.DEVICE_TYPE_IPAD, DeviceStatusModel.DeviceType.DEVICE_TYPE_MAC));
        avatar.refresh();
        // 600 ms covers the half-second delay before the refreshed status is applied.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals("PC", status.getText().toString());

        // A null device list hides the status view altogether.
        DeviceStatusModel.getInstance().setOnlineDeviceTypes(null);
        avatar.refresh();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(View.GONE, status.getVisibility());
        avatar.release();
    }
}
